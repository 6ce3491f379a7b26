// Stand-in for Mapbox Common (not served here): the battery monitor, holding its observers.
package com.mapbox.common.battery

import android.content.Context
import com.mapbox.common.BatteryMonitorObserver

class AndroidBatteryMonitor(val context: Context) {
    val observers = LinkedHashSet<BatteryMonitorObserver>()
}
