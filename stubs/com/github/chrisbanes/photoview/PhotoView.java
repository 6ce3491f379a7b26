// Stand-in for PhotoView (not served here): an image view whose zoom and pan its attacher keeps.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private final PhotoViewAttacher attacher;
    public PhotoView(Context context) { this(context, null); }
    public PhotoView(Context context, AttributeSet attrs) { super(context, attrs); attacher = new PhotoViewAttacher(this); }
    public PhotoViewAttacher getAttacher() { return attacher; }
    public float getScale() { return attacher.getScale(); }
    public void setScale(float scale) { attacher.setScale(scale); }
    public void setAllowParentInterceptOnEdge(boolean allow) { attacher.setAllowParentInterceptOnEdge(allow); }
    public void setOnViewDragListener(OnViewDragListener listener) { attacher.setOnViewDragListener(listener); }
}
