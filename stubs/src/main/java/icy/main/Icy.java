// Stand-in for the Icy host, written from this plug-in's callers only.
package icy.main;

import icy.gui.main.MainInterface;
import icy.plugin.abstract_.PluginActionable;
import icy.roi.ROI;
import icy.sequence.Sequence;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import plugins.kernel.roi.roi2d.ROI2DPoint;
import plugins.kernel.roi.roi2d.ROI2DPolyLine;
import plugins.kernel.roi.roi2d.ROI2DPolygon;

public class Icy {
    static MainInterface mainInterface = new MainInterface();

    public static MainInterface getMainInterface() {
        return mainInterface;
    }

    /**
     * args: the plug-in's class name, the arena as "x,y x,y ...", then each point as "x,y".
     */
    public static void main(String[] args) throws Exception {
        // Unlike Icy's main, which starts the application, this one builds a sequence from its
        // arguments, runs the named plug-in, and prints each ROI's name, colour and points.
        Sequence seq = new Sequence();
        ArrayList<Point2D> arena = new ArrayList<>();
        for (String xy : args[1].trim().split("\\s+"))
            arena.add(toPoint(xy));
        seq.addROI(new ROI2DPolygon(arena));
        for (int i = 2; i < args.length; i++)
            seq.addROI(new ROI2DPoint(toPoint(args[i])));
        mainInterface.addSequence(seq);

        ((PluginActionable) Class.forName(args[0]).getDeclaredConstructor().newInstance()).run();

        for (ROI roi : seq.getROIs()) {
            List<Point2D> points = Collections.emptyList();
            if (roi instanceof ROI2DPolygon)
                points = ((ROI2DPolygon) roi).getPoints();
            if (roi instanceof ROI2DPolyLine)
                points = ((ROI2DPolyLine) roi).getPoints();
            if (roi instanceof ROI2DPoint)
                points = Collections.singletonList(((ROI2DPoint) roi).getPoint());
            String text = "";
            for (Point2D p : points)
                text += " " + p.getX() + "," + p.getY();
            System.out.println(roi.getName() + " " + roi.getColor() + ":" + text);
        }
    }

    static Point2D toPoint(String xy) {
        String[] parts = xy.split(",");
        return new Point2D.Double(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
    }
}
