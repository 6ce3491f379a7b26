// Stand-in for Mapbox Common (not served here): tells its observers whether the device is charging, read from the sticky battery broadcast.
package com.mapbox.common.battery

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.common.BatteryMonitorObserver

class AndroidBatteryMonitor(private val context: Context) {
    fun getBatteryChargingStatus(observer: BatteryMonitorObserver) {
        val intent: Intent? = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val result: Expected<String, Boolean> = if (intent == null) ExpectedFactory.createError("battery state unknown") else {
            val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            ExpectedFactory.createValue(status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL)
        }
        observer.onBatteryChargingChanged(result)
    }
}
