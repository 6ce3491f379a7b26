/*
 * Wraps a view's WindowId, so two keys are equal and hash alike when their views report equal
 * window ids.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

public final class WindowIdKey implements WindowIdImpl {
    public final WindowId windowId;

    public WindowIdKey(View view) {
        this.windowId = view.getWindowId();
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WindowIdKey) && ((WindowIdKey) obj).windowId.equals(this.windowId);
    }

    @Override
    public final int hashCode() {
        return this.windowId.hashCode();
    }
}
