// Stand-in for the Icy host, written from this plug-in's callers only: a sequence's ROIs.
package icy.sequence;

import icy.roi.ROI;

import java.util.ArrayList;

public class Sequence {
    ArrayList<ROI> roiList = new ArrayList<>();

    // a copy, so callers may remove ROIs while they loop over it
    public ArrayList<ROI> getROIs() {
        return new ArrayList<>(roiList);
    }

    public void addROI(ROI roi) {
        roiList.add(roi);
    }

    public void removeROI(ROI roi) {
        roiList.remove(roi);
    }
}
