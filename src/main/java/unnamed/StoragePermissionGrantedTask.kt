package unnamed

import com.dalsatix.maps.MapSourceController
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Storage permission granted: the map sources are initialized again, now that storage can be read. */
class StoragePermissionGrantedTask(
  val mapSourceController: MapSourceController,
  val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    mapSourceController.initializeSources()
  }
}
