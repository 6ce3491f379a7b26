/*
 * Adapts a view click into an action callback: each click passes the action captured at
 * construction to the composite listener's onAction.
 */
package unnamed;

import android.view.View;

import zendesk.classic.messaging.components.CompositeActionListener;

public final class ActionClickListener implements View.OnClickListener {
    public final Object action;
    public final CompositeActionListener listener;

    public ActionClickListener(Object action, CompositeActionListener listener) {
        super();
        this.listener = listener;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        this.listener.onAction(action);
    }
}
