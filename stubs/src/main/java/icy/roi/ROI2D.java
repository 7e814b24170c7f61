// Stand-in for the Icy host, written from this plug-in's callers only.
package icy.roi;

public abstract class ROI2D extends ROI {
    /**
     * The inclusive flag is ignored and the mask is always empty, whereas Icy builds it from the
     * ROI's interior.
     */
    public BooleanMask2D getBooleanMask(boolean inclusive) {
        return new BooleanMask2D();
    }
}
