/*
 * Gives a view's slide distance. Direction 0 moves its current translationY up by the scene root's
 * height, and any other value moves it down. Example: translationY 10 and height 800 give −790 for
 * 0 and 810 otherwise.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class SlideDistanceCalculator extends AtomicHelper {
    public final int direction;

    public SlideDistanceCalculator(int direction) {
        this.direction = direction;
    }

    @Override
    public final float getSlideDistance(ViewGroup sceneRoot, View view) {
        switch (this.direction) {
            case 0:
                return view.getTranslationY() - ((float) sceneRoot.getHeight());
            default:
                return view.getTranslationY() + ((float) sceneRoot.getHeight());
        }
    }
}
