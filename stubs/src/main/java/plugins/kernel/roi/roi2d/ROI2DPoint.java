// Stand-in for the Icy host, written from this plug-in's callers only: a single point ROI.
package plugins.kernel.roi.roi2d;

import icy.roi.ROI2D;

import java.awt.geom.Point2D;

public class ROI2DPoint extends ROI2D {
    Point2D point;

    public ROI2DPoint(Point2D point) {
        this.point = point;
    }

    public Point2D getPoint() {
        return point;
    }
}
