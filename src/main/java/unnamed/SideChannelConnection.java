/*
 * Holds the state for one side channel service: its component, whether it is bound, a queue of
 * pending tasks, the channel interface once obtained, and a retry count. It starts unbound, with
 * an empty queue, a null channel and zero retries.
 */
package unnamed;

import android.content.ComponentName;
import android.support.v4.app.INotificationSideChannel;

import java.util.ArrayDeque;

public final class SideChannelConnection {
    public final ComponentName componentName;
    public boolean bound = false;
    public final ArrayDeque pendingTasks = new ArrayDeque();
    public INotificationSideChannel sideChannel;
    public int retryCount = 0;

    public SideChannelConnection(ComponentName componentName) {
        this.componentName = componentName;
    }
}
