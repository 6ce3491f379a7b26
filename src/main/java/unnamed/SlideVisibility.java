/*
 * Gives the horizontal translation that places a view one scene-root width beyond one edge,
 * counted from its current translationX. slideEdge picks the edge. For start and end, a layout
 * direction of 1 (View.LAYOUT_DIRECTION_RTL) swaps the sign.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

public final class SlideVisibility extends AtomicHelper {
    public final int slideEdge;

    public SlideVisibility(int slideEdge) {
        this.slideEdge = slideEdge;
    }

    @Override
    public final float computeTranslation(ViewGroup sceneRoot, View view) {
        int id = this.slideEdge;
        switch (id){
            case 0:
                // left
                return view.getTranslationX() - sceneRoot.getWidth();
            case 1:
                // start edge, mirrored for right-to-left layouts
            {
                int direction = ViewCompat.getLayoutDirection(sceneRoot);
                // Example: with a root width of 1080 and translationX 0, right-to-left gives 1080
                // and left-to-right gives -1080.
                if (direction == 1) {
                    return view.getTranslationX() + sceneRoot.getWidth();
                } else {
                    return view.getTranslationX() - sceneRoot.getWidth();
                }
            }
            case 2:
                // right
                return view.getTranslationX() + sceneRoot.getWidth();
            default:
                // end edge, mirrored for right-to-left layouts
            {
                int direction = ViewCompat.getLayoutDirection(sceneRoot);
                if (direction == 1) {
                    return view.getTranslationX() - sceneRoot.getWidth();
                } else {
                    return view.getTranslationX() + sceneRoot.getWidth();
                }
            }
        }
    }

}
