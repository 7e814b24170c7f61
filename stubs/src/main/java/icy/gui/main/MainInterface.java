// Stand-in for the Icy host, written from this plug-in's callers only: holds the active sequence.
package icy.gui.main;

import icy.sequence.Sequence;

public class MainInterface {
    Sequence activeSequence;

    public Sequence getActiveSequence() {
        return activeSequence;
    }

    public void addSequence(Sequence sequence) {
        activeSequence = sequence;
    }
}
