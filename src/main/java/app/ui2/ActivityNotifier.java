/*
 * Relays a notifications update to every listener registered on the main activity, then refreshes
 * the saved badge and clears the activity's reload-pending flag.
 */
package app.ui2;

import com.dalsatix.activities.MainActivity;
import com.dalsatix.notifications.NotificationsListener;

public final class ActivityNotifier implements NotificationsListener {

    public final MainActivity activity;

    public ActivityNotifier(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNotificationsUpdated() {
        MainActivity activity = this.activity;
        java.lang.Iterable listeners = activity.listeners;
        java.util.Iterator iterator = listeners.iterator();
        while (iterator.hasNext()) {
            ((NotificationsListener) iterator.next()).onNotificationsUpdated();
        }
        // The badge update and the flag reset run only after every listener has returned without
        // throwing.
        activity.updateSavedBadge();
        activity.reloadPending = false;
    }
}
