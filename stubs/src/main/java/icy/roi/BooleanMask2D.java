// Stand-in for the Icy host: the plug-in keeps a mask but never reads it, so it stays empty.
package icy.roi;

/**
 * Unlike Icy's BooleanMask2D, this holds no bounds or mask array.
 */
public class BooleanMask2D {
}
