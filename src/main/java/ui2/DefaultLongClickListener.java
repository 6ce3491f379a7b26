/*
 * Long-click listener that always returns false, so the long click is never consumed.
 */
package ui2;

import android.view.View;

public final class DefaultLongClickListener implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
