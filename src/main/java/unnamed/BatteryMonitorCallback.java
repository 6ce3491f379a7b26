/*
 * Adapts an Expected.Action callback for a BatteryMonitorObserver. Each result it receives goes to
 * one of two AndroidBatteryMonitor.Companion helpers, chosen by the kind fixed at construction.
 */
package unnamed;

import com.mapbox.bindgen.Expected;
import com.mapbox.common.BatteryMonitorObserver;
import com.mapbox.common.battery.AndroidBatteryMonitor;

public final class BatteryMonitorCallback implements Expected.Action {
    public final int kind;
    public final BatteryMonitorObserver observer;

    public BatteryMonitorCallback(BatteryMonitorObserver batteryMonitorObserver, int i) {
        this.kind = i;
        this.observer = batteryMonitorObserver;
    }

    public final void run(Object obj) {
        int i = this.kind;
        BatteryMonitorObserver batteryMonitorObserver = this.observer;
        // Kind 0 casts the value to Boolean and hands it to b. Any other kind casts it to String
        // for a, so passing the wrong value type throws ClassCastException.
        switch (i) {
            case 0:
                AndroidBatteryMonitor.Companion.b(batteryMonitorObserver, (Boolean) obj);
                return;
            default:
                AndroidBatteryMonitor.Companion.a(batteryMonitorObserver, (String) obj);
                return;
        }
    }
}
