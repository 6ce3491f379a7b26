/*
 * Suspend function that shows the file-import error toast through UIUtils, ignoring its coroutine
 * scope.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.uiUtil.UIUtils
import kotlinx.coroutines.CoroutineScope

/**
 * Error toast used in a coroutine.
 */
class ErrorToastCoroutine : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) { UIUtils.showDefaultToast(R.string.error_importing_file) }
}
