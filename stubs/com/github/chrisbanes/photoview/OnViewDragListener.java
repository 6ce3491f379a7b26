// Stand-in for PhotoView (not served here): hears each drag of the image by dx, dy.
package com.github.chrisbanes.photoview;

public interface OnViewDragListener {
    void onDrag(float dx, float dy);
}
