// Stand-in for Mapbox Common (not served here): the app lifecycle monitor, battery and movement observers, and telemetry flush results.
package com.mapbox.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.mapbox.bindgen.Expected

enum class LifecycleState { STATE_UNKNOWN, STATE_CREATED, STATE_STARTED, STATE_RESUMED, STATE_PAUSED, STATE_STOPPED, STATE_DESTROYED }
enum class LifecycleMonitoringState { STARTED, STOPPED }

object LifecycleUtils {
    @JvmStatic fun notify(observer: (LifecycleState) -> Unit, state: LifecycleState) = observer(state)
}

class LifecycleMonitorAndroid(application: Application) : Application.ActivityLifecycleCallbacks {
    private val observers = LinkedHashSet<(LifecycleState) -> Unit>()
    var state = LifecycleState.STATE_UNKNOWN; private set
    var monitoringState = LifecycleMonitoringState.STARTED; private set
    init { application.registerActivityLifecycleCallbacks(this) }
    fun registerObserver(observer: (LifecycleState) -> Unit) { observers.add(observer); LifecycleUtils.notify(observer, state) }
    fun unregisterObserver(observer: (LifecycleState) -> Unit) { observers.remove(observer) }
    private fun update(next: LifecycleState) { state = next; observers.toList().forEach { LifecycleUtils.notify(it, next) } }
    override fun onActivityCreated(a: Activity, b: Bundle?) = update(LifecycleState.STATE_CREATED)
    override fun onActivityStarted(a: Activity) = update(LifecycleState.STATE_STARTED)
    override fun onActivityResumed(a: Activity) = update(LifecycleState.STATE_RESUMED)
    override fun onActivityPaused(a: Activity) = update(LifecycleState.STATE_PAUSED)
    override fun onActivityStopped(a: Activity) = update(LifecycleState.STATE_STOPPED)
    override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
    override fun onActivityDestroyed(a: Activity) = update(LifecycleState.STATE_DESTROYED)
}

fun interface BatteryMonitorObserver { fun onBatteryChargingChanged(charging: Expected<String, Boolean>) }

data class MovementInfo(val mode: String, val confidence: Int)
fun interface MovementModeObserver { fun onMovementModeChanged(info: MovementInfo) }

class FlushOperationResult(val sentCount: Int)
fun interface FlushOperationResultCallback { fun run(result: Expected<EventsServiceError, FlushOperationResult>) }
