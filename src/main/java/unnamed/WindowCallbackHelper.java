/*
 * Forwards search requests and action-mode starts to a Window.Callback and returns its result
 * unchanged. Each method is marked DoNotInline so the call stays in its own method.
 */
package unnamed;

import android.view.ActionMode;
import android.view.SearchEvent;
import android.view.Window;

import androidx.annotation.DoNotInline;

public abstract class WindowCallbackHelper {

    @DoNotInline
    public static boolean callSearchRequested(Window.Callback callback, SearchEvent searchEvent) {
        return callback.onSearchRequested(searchEvent);
    }

    @DoNotInline
    public static ActionMode startActionMode(Window.Callback callback, ActionMode.Callback actionModeCallback, int type) {
        return callback.onWindowStartingActionMode(actionModeCallback, type);
    }

}
