/*
 * Suspend block that waits for the controller's window area information to emit once, then calls b
 * with the activity, executor and presentation session callback.
 */
package unnamed

import android.app.Activity
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.area.WindowAreaPresentationSessionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import java.util.concurrent.Executor

class WindowAreaSessionStarter(
   val impl: WindowAreaControllerImpl,
   val activity: Activity,
   val executor: Executor,
   val callback: WindowAreaPresentationSessionCallback
) : suspend (CoroutineScope) -> Unit {

   override suspend fun invoke(scope: CoroutineScope) {
      // Wait for the first window area info before starting the session.
      this.impl.windowAreaInfos.first()
      // The emitted info is discarded; only its arrival gates this call.
      this.impl.b(this.activity, this.executor, this.callback)
   }
}
