// Stand-in for PhotoView (not served here): an image view whose zoom and pan its attacher keeps.
package com.github.chrisbanes.photoview;

import android.content.Context;
import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private final PhotoViewAttacher attacher = new PhotoViewAttacher(this);
    public PhotoView(Context context) { super(context); }
    public float getScale() { return attacher.getScale(); }
    public void setAllowParentInterceptOnEdge(boolean allow) { attacher.allowParentInterceptOnEdge = allow; }
}
