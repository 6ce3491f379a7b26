/*
 * Editor action listener that never consumes an action: it always returns false, so the text
 * view's default handling runs, and the stored action code plays no part.
 */
package app.search;

import android.view.KeyEvent;
import android.widget.TextView;

public final class PassThroughEditorActionListener implements TextView.OnEditorActionListener {
    public final int action;

    public PassThroughEditorActionListener(int action) {
        this.action = action;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        return false;
    }
}
