// Stand-in for Mapbox Common (not served here): lifecycle states and monitor, battery and movement observers, and telemetry flush results.
package com.mapbox.common

import com.mapbox.bindgen.Expected

enum class LifecycleState { STATE_UNKNOWN, STATE_CREATED, STATE_STARTED, STATE_RESUMED, STATE_PAUSED, STATE_STOPPED, STATE_DESTROYED }
enum class LifecycleMonitoringState { STARTED, STOPPED }

object LifecycleUtils

class LifecycleMonitorAndroid {
    val observers = LinkedHashMap<(LifecycleState) -> Unit, LifecycleMonitoringState>()
    var state = LifecycleState.STATE_UNKNOWN
}

fun interface BatteryMonitorObserver { fun onBatteryChargingChanged(charging: Expected<String, Boolean>) }

data class MovementInfo(val mode: String, val confidence: Int)
fun interface MovementModeObserver { fun onMovementModeChanged(info: MovementInfo) }

class FlushOperationResult(val sentCount: Int)
fun interface FlushOperationResultCallback { fun run(result: Expected<EventsServiceError, FlushOperationResult>) }
