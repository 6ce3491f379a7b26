/*
 * Click listener that runs a stored no-argument action each time the view is clicked.
 */
package app.ui2;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class IndexedClickListener implements View.OnClickListener {

    public final int kind;
    public final Function0 action;

    public IndexedClickListener(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Both branches read the footer default and then invoke the action, so the kind does not
        // change the behaviour, and the clicked view is not read.
        switch (kind) {
            case 0: {
                int defaultValue = FooterFragment.DEFAULT_VALUE;
                action.invoke();
                break;
            }
            default: {
                int defaultValue = FooterFragment.DEFAULT_VALUE;
                action.invoke();
                break;
            }
        }
    }
}
