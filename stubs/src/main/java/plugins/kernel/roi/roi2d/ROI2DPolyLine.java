// Stand-in for the Icy host, written from this plug-in's callers only: an open polyline ROI.
package plugins.kernel.roi.roi2d;

import icy.roi.ROI2D;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

public class ROI2DPolyLine extends ROI2D {
    ArrayList<Point2D> points;

    public ROI2DPolyLine(List<Point2D> points) {
        this.points = new ArrayList<>(points);
    }

    public ArrayList<Point2D> getPoints() {
        return points;
    }
}
