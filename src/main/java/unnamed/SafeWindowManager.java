/*
 * Wraps a WindowManager and forwards each call to it. Only addView catches failures: a
 * BadTokenException is logged at info level and, when the owner has a listener, reported to it
 * with the owner's token, and any other Throwable is logged as an error. In both cases addView
 * returns normally.
 */
package unnamed;

import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import me.drakeet.support.toast.BadTokenListener;

public final class SafeWindowManager implements WindowManager {
    public final WindowManager windowManager;
    public final BadTokenGuard owner;

    public SafeWindowManager(BadTokenGuard owner, WindowManager windowManager) {
        this.owner = owner;
        this.windowManager = windowManager;
    }

    @Override
    public final void addView(View view, ViewGroup.LayoutParams params) {
        try {
            windowManager.addView(view, params);
        } catch (BadTokenException exception) {
            Log.i("WindowManagerWrapper",
                    exception.getMessage());
            final BadTokenGuard owner = this.owner;
            final BadTokenListener listener = owner.listener;
            // With no listener set, the bad token is only logged.
            if (listener != null) {
                listener.onBadTokenCaught(owner.token);
            }
        } catch (Throwable e) {
            Log.e("WindowManagerWrapper", "[addView]", e);
        }
    }

    @Override
    public final Display getDefaultDisplay() {
        return windowManager.getDefaultDisplay();
    }

    /**
     * Unlike addView, the remove and update calls let exceptions reach the caller.
     */
    @Override
    public final void removeView(View view) {
        windowManager.removeView(view);
    }

    @Override
    public final void removeViewImmediate(View view) {
        windowManager.removeViewImmediate(view);
    }

    @Override
    public final void updateViewLayout(View view, ViewGroup.LayoutParams params) {
        windowManager.updateViewLayout(view, params);
    }
}
