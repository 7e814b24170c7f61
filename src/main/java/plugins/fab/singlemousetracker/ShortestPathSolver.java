/*
 * Finds a short route between two points that stays inside a polygon ROI, by growing a tree of
 * Branch nodes from the start point. Each open leaf either steps straight to the end point when
 * that segment stays inside the polygon, or fans out to every visible polygon vertex not already
 * on its own path. Growth and the final scan both update the shared shortestDistance and bestLeaf
 * fields, which getShortestDistance and getBestPathAsROI then read. All of the search runs in the
 * constructor, which ends by removing ROIs whose names start with "path" from the active sequence.
 */
package plugins.fab.singlemousetracker;

import icy.main.Icy;
import icy.roi.BooleanMask2D;
import icy.roi.ROI;
import icy.sequence.Sequence;
import icy.util.Random;

import java.awt.Color;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;

import plugins.kernel.roi.roi2d.ROI2DPolyLine;
import plugins.kernel.roi.roi2d.ROI2DPolygon;

public class ShortestPathSolver {
    private Point2D p1;
    private Point2D endPoint;
    BooleanMask2D booleanMask2D;
    ArrayList<Line2D> line2DList = new ArrayList<>();
    ArrayList<Point2D> polygonPointList;
    double maxLength;
    ROI2DPolygon roiPoly;

    public ShortestPathSolver(ROI2DPolygon roiPolygon, BooleanMask2D booleanMask2D, Point2D point2DStart, Point2D point2DEnd) {
        this.p1 = point2DStart;
        this.endPoint = point2DEnd;
        this.roiPoly = roiPolygon;

        this.booleanMask2D = booleanMask2D;
        polygonPointList = roiPoly.getPoints();
        Point2D previous = null;
        Point2D start = null;
        Point2D last = null;
        // Adds one edge per consecutive vertex pair, then a closing edge from the last vertex back
        // to the first. A single-vertex polygon gets no edges, because its last and start are the
        // same object.
        for (Point2D point : polygonPointList) {
            if (previous != null)
                line2DList.add(new Line2D.Double(previous, point));
            previous = point;
            if (start == null) {
                start = point;
            }
            last = point;
        }
        if (start != null) {
            if (last != start)
                line2DList.add(new Line2D.Double(last, start));
        }


        // With the cap at Double.MAX_VALUE, the distance check in the Branch constructor never
        // terminates a branch here.
        maxLength = Double.MAX_VALUE;
        Branch rootBranch = new Branch(point2DStart, null);
        boolean growIt = true;
        // keep growing until a leaf has ended on the end point, or a round adds no branch
        while (growIt) {
            int branchCount = allBranchList.size();
            rootBranch.grow();
            growIt = allBranchList.size() > branchCount;
            // A leaf sitting on endPoint only becomes terminated on the round after it is created,
            // when its own grow call records it.
            for (Branch b : allBranchList) {
                if ((b.branchList.size() == 0) && (b.terminated) && (b.startPoint == endPoint)) {
                    growIt = false;
                    break;
                }
            }
        }
        // Leaves are matched to endPoint by reference, which works because goal children are built
        // from that same object.
        for (Branch b : allBranchList) {
            if ((b.branchList.size() == 0) && (b.startPoint == endPoint)) {
                double dist = b.getDistance();
                if (dist < shortestDistance) {
                    shortestDistance = dist;
                    bestLeaf = b;
                }
            }
        }
        Sequence seq = Icy.getMainInterface().getActiveSequence();
        for (ROI r : seq.getROIs()) {
            if (r.getName().startsWith("path")) {
                seq.removeROI(r);
            }
        }
    }

    public double getShortestDistance() {
        return shortestDistance;
    }

    /**
     * The polyline's points run from the end point back to the start, because getPath follows
     * parent links. It returns null if no leaf reached the end point.
     */
    public ROI2DPolyLine getBestPathAsROI() {
        if (bestLeaf != null) {
            ROI2DPolyLine rpl = new ROI2DPolyLine(bestLeaf.getPath());
            rpl.setName("path FOUND " + bestLeaf.distance);
            rpl.setColor(Color.RED);
            return rpl;
        } else {
            System.out.println("GetBestPathAsROI: No best path found.");
        }
        return null;

    }

    double shortestDistance = Double.MAX_VALUE;
    Branch bestLeaf = null;

    // not Static!!!
    class Branch {
        /**
         * This is the vertex this node stands on, and it is compared by reference with endPoint
         * and with the vertices on the path.
         */
        Point2D startPoint;
        ArrayList<Branch> branchList = new ArrayList<>();
        Branch parent;
        int ID = Random.nextInt();
        boolean terminated = false;
        /**
         * Path length from the root to startPoint. For example, a parent at (0,0) with distance 5
         * and a child at (3,4) gives 5 + 5 = 10.
         */
        double distance = 0;

        public Branch(Point2D startPoint, Branch parent) {
            this.startPoint = startPoint;
            this.parent = parent;
            // Each branch registers itself in the outer list, and the solver loop counts that list
            // to see whether a round grew anything.
            allBranchList.add(this);
            if (parent != null)
                distance += parent.distance + startPoint.distance(parent.startPoint);
            if (distance > maxLength)
                terminated = true;
        }

        public ArrayList<Point2D> getPath() {
            ArrayList<Point2D> path = new ArrayList<>();
            Branch b = this;
            while (b != null) {
                path.add(b.startPoint);
                b = b.parent;
            }
            return path;
        }

        public double getDistance() {
            return distance;
        }

        public void showFullBranch(Branch lastBranch) {
            Branch b = lastBranch;
            while (b != null) {
                b = b.parent;
            }
        }

        /**
         * Prunes a branch longer than the best found, records a branch that reaches the end point
         * and stops it, expands a fresh leaf, or passes the call down to existing children.
         */
        public void grow() {
            if (distance > shortestDistance)
                terminated = true;
            if (startPoint == endPoint) {
                if (shortestDistance > distance) {
                    shortestDistance = distance;
                    bestLeaf = this;
                }
                terminated = true;
            }

            if (terminated) {
                return;
            }
            if (branchList.size() == 0) {
                // A visible end point takes priority: only that one child is added and no vertices
                // are tried.
                if (isLineInsidePolygon(startPoint, endPoint)) {
                    Branch b = new Branch(endPoint, this);
                    branchList.add(b);
                } else {
                    // The leaf stays terminated only if no unvisited vertex is visible from it,
                    // which makes it a dead end.
                    terminated = true;
                    for (Point2D p2d : polygonPointList) {
                        // Skipping vertices already on this branch's path keeps cycles out of the
                        // tree.
                        if (!contain(p2d)) {
                            if (isLineInsidePolygon(startPoint, p2d)) {
                                Branch b = new Branch(p2d, this);
                                branchList.add(b);
                                terminated = false;
                            }
                        }

                    }
                }
            } else {
                for (Branch b : branchList)
                    b.grow();
            }
        }

        /**
         * Walks up the parent links comparing by reference, so a distinct but equal point object
         * does not count as visited.
         */
        private boolean contain(Point2D np) {
            Branch b = this;
            while (b != null) {
                if (b.startPoint == np)
                    return true;
                b = b.parent;
            }
            return false;
        }
    }

    ArrayList<Branch> allBranchList = new ArrayList<>();


    /**
     * Trims one unit off each end along the segment's direction, so edges meeting at the shared
     * vertices do not count as crossings. For example, (0,0) to (10,0) is tested as (1,0) to
     * (9,0).
     */
    private boolean isLineInsidePolygon(Point2D startPoint, Point2D endPoint) {
        Line2D line2DIn = new Line2D.Double(startPoint, endPoint);
        double dx = endPoint.getX() - startPoint.getX();
        double dy = endPoint.getY() - startPoint.getY();
        double lineLength = Point2D.distance(0, 0, dx, dy);
        dx = dx / lineLength;
        dy = dy / lineLength;
        Point2D nStartPoint = new Point2D.Double(startPoint.getX() + dx, startPoint.getY() + dy);
        Point2D nEndPoint = new Point2D.Double(endPoint.getX() - dx, endPoint.getY() - dy);
        Line2D line2D = new Line2D.Double(nStartPoint, nEndPoint);

        for (Line2D bline : line2DList) {
            // a polygon edge itself is always inside
            if ((bline.getP1().equals(startPoint) && bline.getP2().equals(endPoint)) || (bline.getP1().equals(endPoint) && bline.getP2().equals(startPoint)))
                return true;
        }
        for (Line2D bline : line2DList) {
            if (bline.intersectsLine(line2D)) return false;
        }
        // With no crossing, the trimmed segment lies wholly inside or wholly outside the polygon,
        // so checking one of its points decides which.
        if (!roiPoly.getShape().contains(nStartPoint)) return false;
        return true;
    }
}
