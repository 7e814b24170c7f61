// Stand-in for the Icy host, written from this plug-in's callers only.
package icy.main;

import icy.gui.main.MainInterface;

public class Icy {
    static MainInterface mainInterface = new MainInterface();

    public static MainInterface getMainInterface() {
        return mainInterface;
    }
}
