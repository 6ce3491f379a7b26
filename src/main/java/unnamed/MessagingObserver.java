/*
 * Reacts to observed changes for a MessagingActivity. Kind 0 renders each new MessagingState
 * through activity.h, and any other kind rebuilds the options menu.
 */
package unnamed;

import androidx.lifecycle.Observer;

import zendesk.classic.messaging.MessagingActivity;
import zendesk.classic.messaging.ui.MessagingState;

public final class MessagingObserver implements Observer {
    public final MessagingActivity activity;
    public final int kind;

    public MessagingObserver(MessagingActivity messagingActivity, int i) {
        this.kind = i;
        this.activity = messagingActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MessagingActivity messagingActivity = this.activity;
                // For kind 0 the value must be a MessagingState, or the cast throws
                // ClassCastException.
                messagingActivity.h.renderState((MessagingState) obj, messagingActivity.c, messagingActivity.d,
                        messagingActivity.b, messagingActivity.e);
                return;
            default:
                // Any non-zero kind ignores the value entirely.
                this.activity.invalidateOptionsMenu();
                return;
        }
    }
}
