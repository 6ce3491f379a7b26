/*
 * Scroll-changed listener whose callback does nothing, so registering it has no effect.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class NoOpScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    @Override
    public final void onScrollChanged() {
        // Intentionally left blank.
    }
}
