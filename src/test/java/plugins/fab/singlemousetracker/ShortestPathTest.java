/*
 * Each test builds a sequence holding an arena polygon and some point ROIs, makes it the active
 * one through Icy's main interface, runs the plug-in, and then picks out its output by the name
 * prefix "path". The order matters: activeSequence must come before run(), because the plug-in
 * reads whichever sequence was added last.
 */
package plugins.fab.singlemousetracker;

import static org.junit.Assert.assertEquals;

import icy.main.Icy;
import icy.roi.ROI;
import icy.sequence.Sequence;

import java.awt.Color;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import plugins.kernel.roi.roi2d.ROI2DPoint;
import plugins.kernel.roi.roi2d.ROI2DPolyLine;
import plugins.kernel.roi.roi2d.ROI2DPolygon;

public class ShortestPathTest {

    // a U-shaped arena: its notch runs from y=20 down to y=100 between x=40 and x=60
    static Sequence activeSequence(Point2D... points) {
        return activeSequence(Arrays.asList(p(0, 0), p(100, 0), p(100, 100), p(60, 100), p(60, 20), p(40, 20),
                p(40, 100), p(0, 100)), points);
    }

    static Sequence activeSequence(List<Point2D> arena, Point2D... points) {
        Sequence seq = new Sequence();
        seq.addROI(new ROI2DPolygon(arena));
        for (Point2D point : points)
            seq.addROI(new ROI2DPoint(point));
        // Makes this the sequence the plug-in will read, replacing the one from any earlier test.
        Icy.getMainInterface().addSequence(seq);
        return seq;
    }

    static Point2D p(double x, double y) {
        return new Point2D.Double(x, y);
    }

    static ArrayList<ROI> pathROIs(Sequence seq) {
        ArrayList<ROI> paths = new ArrayList<>();
        for (ROI r : seq.getROIs()) {
            // Polygons and points keep their class-name default names, so only ROIs renamed with
            // the "path" prefix are counted.
            if (r.getName().startsWith("path"))
                paths.add(r);
        }
        return paths;
    }

    @Test
    public void pathGoesRoundTheNotchAndReplacesTheEarlierOne() {
        Sequence seq = activeSequence(p(20, 90), p(80, 90));
        new ShortestPath().run();
        // A second run checks that the earlier path is replaced, not joined by another.
        new ShortestPath().run();

        ArrayList<ROI> paths = pathROIs(seq);
        assertEquals(1, paths.size());
        ROI2DPolyLine path = (ROI2DPolyLine) paths.get(0);
        // Worked distance: from (80,90) up to the corner (60,20) is hypot(20,70), about 72.80;
        // across the notch top to (40,20) is 20; down to (20,90) is another 72.80. That gives
        // about 165.60 in all.
        double d = 20 + 2 * Math.hypot(20, 70);
        assertEquals("path FOUND " + d, path.getName());
        assertEquals(Color.RED, path.getColor());
        // The polyline runs from the end point back to the start, touching only the two notch
        // corners.
        assertEquals(Arrays.asList(p(80, 90), p(60, 20), p(40, 20), p(20, 90)), path.getPoints());
    }

    @Test
    public void cornerThatLeadsNowhereDoesNotStopTheSearch() {
        // four spikes make the path turn four times; the tip (22,200) of the thin pocket sees only
        // the pocket's mouth, so a branch that has been to both mouth corners ends there
        Sequence seq = activeSequence(Arrays.asList(p(0, 0), p(45, 0), p(50, 80), p(55, 0), p(145, 0), p(150, 80),
                p(155, 0), p(250, 0), p(250, 100), p(205, 100), p(200, 20), p(195, 100), p(105, 100), p(100, 20),
                p(95, 100), p(24, 100), p(22, 200), p(20, 100), p(0, 100)), p(10, 10), p(240, 10));
        new ShortestPath().run();

        ArrayList<ROI> paths = pathROIs(seq);
        assertEquals(1, paths.size());
        // The expected path alternates between the tips of the spikes rising from the y=100 edge
        // and those hanging from the y=0 edge, again from end to start. It never enters the pocket
        // below y=100.
        assertEquals(Arrays.asList(p(240, 10), p(200, 20), p(150, 80), p(100, 20), p(50, 80), p(10, 10)),
                ((ROI2DPolyLine) paths.get(0)).getPoints());
    }

    @Test
    public void startOutsideTheArenaGivesNoPath() {
        // (-10,50) lies left of the arena's x=0 edge, and the test expects no path ROI to be added
        // for it.
        Sequence seq = activeSequence(p(-10, 50), p(80, 90));
        new ShortestPath().run();
        assertEquals(0, pathROIs(seq).size());
    }

    @Test
    public void sequenceWithoutTwoPointsGetsNothing() {
        Sequence seq = activeSequence(p(20, 90));
        new ShortestPath().run();
        // Only the polygon and the single point remain, because the plug-in returned before
        // creating anything.
        assertEquals(2, seq.getROIs().size());
    }
}
