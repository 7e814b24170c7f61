// Stand-in for the Icy host, written from this plug-in's callers only.
package icy.util;

public class Random {
    static java.util.Random random = new java.util.Random();

    public static int nextInt() {
        return random.nextInt();
    }
}
