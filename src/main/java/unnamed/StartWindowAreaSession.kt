package unnamed

import android.app.Activity

import androidx.window.area.WindowAreaControllerImpl
import androidx.window.area.WindowAreaSessionCallback

import java.util.concurrent.Executor

import kotlinx.coroutines.flow.first

class StartWindowAreaSession(val controller: WindowAreaControllerImpl, val activity: Activity, val executor: Executor, val callback: WindowAreaSessionCallback) {
    suspend operator fun invoke() {
        // Wait for the first window area info before starting the session.
        controller.windowAreaInfos.first()
        // Runs only after windowAreaInfos has emitted once; if that flow never emits, this call is
        // never reached.
        controller.a(activity, executor, callback)
    }
}
