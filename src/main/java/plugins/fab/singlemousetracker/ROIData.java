/*
 * Pairs an ROI with a cumulated time counter kept for it.
 */
package plugins.fab.singlemousetracker;

import icy.roi.ROI;
import icy.roi.ROI2D;

public class ROIData {
    ROI roi;
    int cumulatedTime;


    public ROIData(ROI2D roi2){
        roi=roi2;
    }
}
