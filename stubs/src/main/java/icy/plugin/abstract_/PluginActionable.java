// Stand-in for the Icy host: run() is what the host calls when the user starts a plug-in.
package icy.plugin.abstract_;

public abstract class PluginActionable {
    public abstract void run();
}
