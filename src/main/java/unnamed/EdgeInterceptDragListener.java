/*
 * Lets a parent view take over drags only while the PhotoView is unzoomed.
 */
package unnamed;

import com.github.chrisbanes.photoview.OnViewDragListener;
import com.github.chrisbanes.photoview.PhotoView;

public final class EdgeInterceptDragListener implements OnViewDragListener {
    public final PhotoView photoView;

    public EdgeInterceptDragListener(PhotoView photoView) {
        this.photoView = photoView;
    }

    @Override // com.github.chrisbanes.photoview.OnViewDragListener
    public void onDrag(float dx, float dy) {
        // Checked on each drag: at a scale of exactly 1.0 the parent may intercept at the edges,
        // while at 1.5 it may not, so panning stays in the image.
        this.photoView.setAllowParentInterceptOnEdge(this.photoView.getScale() == 1.0f);
    }
}
