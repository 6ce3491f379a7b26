/*
 * Immutable pair of a ComponentName and its IBinder, both set once in the constructor; neither is
 * checked for null.
 */
package unnamed;

import android.content.ComponentName;
import android.os.IBinder;

public final class ComponentBinder {
    public final ComponentName componentName;
    public final IBinder binder;

    public ComponentBinder(ComponentName componentName, IBinder binder) {
        this.componentName = componentName;
        this.binder = binder;
    }
}
