// Stand-in for the Icy host, written from this plug-in's callers only: a closed polygon ROI.
package plugins.kernel.roi.roi2d;

import icy.roi.ROI2D;

import java.awt.Shape;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

public class ROI2DPolygon extends ROI2D {
    ArrayList<Point2D> points;

    public ROI2DPolygon(List<Point2D> points) {
        this.points = new ArrayList<>(points);
    }

    // the same point objects every time: callers compare them by reference
    public ArrayList<Point2D> getPoints() {
        return points;
    }

    public Shape getShape() {
        Path2D.Double path = new Path2D.Double();
        for (Point2D p : points) {
            if (path.getCurrentPoint() == null)
                path.moveTo(p.getX(), p.getY());
            else
                path.lineTo(p.getX(), p.getY());
        }
        path.closePath();
        return path;
    }
}
