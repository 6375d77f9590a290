// Stands in for com.rd:pageindicatorview's AnimationType (the library is not served; see
// com.rd.PageIndicatorView): how the selection moves between dots.
package com.rd.animation;

public enum AnimationType {
    /** Dots are filled circles; the selected one takes the selected colour at once. */
    NONE,
    /** Unselected dots are rings; the selected dot fills, and the fill moves with the pager. */
    FILL
}
