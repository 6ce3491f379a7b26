/*
 * Suspend block that shows an error alert saying the imported tile format is invalid; it does not
 * use the scope.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.uiUtil.UIUtils
import kotlinx.coroutines.CoroutineScope

class InvalidTileFormatAlert : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      UIUtils.showAlert(
        R.string.error,
        R.string.import_error_invalid_tile_format
      )
   }
}
