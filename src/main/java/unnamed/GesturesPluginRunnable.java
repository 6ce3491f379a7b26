/*
 * Runnable that calls one of two static methods on the gestures plugin: variant 0 runs b, and any
 * other variant runs a.
 */
package unnamed;

import com.mapbox.maps.plugin.gestures.GesturesPluginImpl;

public final class GesturesPluginRunnable implements Runnable {
    public final int variant;
    public final GesturesPluginImpl plugin;

    public GesturesPluginRunnable(GesturesPluginImpl plugin, int variant) {
        this.variant = variant;
        this.plugin = plugin;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 is singled out, so variants 1, 2 or -1 all take the same branch.
        switch (variant) {
            case 0:
                GesturesPluginImpl.b(this.plugin);
                return;
            default:
                GesturesPluginImpl.a(this.plugin);
                return;
        }
    }
}
