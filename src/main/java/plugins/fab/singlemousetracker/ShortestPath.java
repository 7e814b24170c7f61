/*
 * Takes the first polygon ROI of the active sequence as the arena and its first two point ROIs as
 * start and end. It hands them, with the polygon's boolean mask, to ShortestPathSolver, then adds
 * the polyline that solver returns to the same sequence and prints the distance. If anything is
 * missing it only prints a hint.
 */
package plugins.fab.singlemousetracker;

import icy.main.Icy;
import icy.plugin.abstract_.PluginActionable;
import icy.roi.ROI;
import icy.sequence.Sequence;

import java.util.ArrayList;

import plugins.kernel.roi.roi2d.ROI2DPoint;
import plugins.kernel.roi.roi2d.ROI2DPolyLine;
import plugins.kernel.roi.roi2d.ROI2DPolygon;

/**
 * The plug-in Icy runs from its menu: the shortest path in the arena polygon, from the first point
 * ROI to the second.
 */
public class ShortestPath extends PluginActionable {

    @Override
    public void run() {
        Sequence seq = Icy.getMainInterface().getActiveSequence();
        ROI2DPolygon arena = null;
        ArrayList<ROI2DPoint> pointList = new ArrayList<>();
        if (seq != null) {
            // Only the first polygon becomes the arena, but every point ROI is collected in
            // sequence order, so the first two added are start and end and any further points are
            // ignored.
            for (ROI r : seq.getROIs()) {
                if (arena == null && r instanceof ROI2DPolygon)
                    arena = (ROI2DPolygon) r;
                if (r instanceof ROI2DPoint)
                    pointList.add((ROI2DPoint) r);
            }
        }
        // With no active sequence the loop never runs and arena stays null, so this test also
        // covers that case; the sequence is left untouched.
        if (arena == null || pointList.size() < 2) {
            System.out.println("ShortestPath: draw a polygon ROI (the arena) and two point ROIs (start, then end).");
            return;
        }
        ShortestPathSolver solver = new ShortestPathSolver(arena, arena.getBooleanMask(true),
                pointList.get(0).getPoint(), pointList.get(1).getPoint());
        ROI2DPolyLine path = solver.getBestPathAsROI();
        // A null result adds nothing. The test with a start outside the arena expects exactly
        // that: no path ROI.
        if (path != null) {
            seq.addROI(path);
            System.out.println("ShortestPath: shortest distance " + solver.getShortestDistance());
        }
    }
}
