package unnamed;

import com.dalsatix.notifications.NotificationProvider;

/**
 * Tells a listener that a notifications fetch has ended. The kind records how it ended (1 after a
 * response, 2 after a failure); the listener is told the same way in both cases.
 */
public final class FetchedListenerRunnable implements Runnable {
    public final NotificationProvider.OnNotificationsFetchedListener listener;
    public final int kind;

    public FetchedListenerRunnable(NotificationProvider.OnNotificationsFetchedListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void run() {
        this.listener.onNotificationsFetched();
    }
}
