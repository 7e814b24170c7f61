// Stand-in for the Icy host, written from this plug-in's callers only: a named, coloured ROI.
package icy.roi;

import java.awt.Color;

public abstract class ROI {
    String name = getClass().getSimpleName();
    Color color = Color.GREEN;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }
}
