/*
 * Waits 200 ms, then toggles the soft keyboard, doing nothing if no manager was given.
 */
package unnamed

import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

suspend fun toggleKeyboardCoroutine(inputMethodManager: InputMethodManager?) {
    delay(200)
    inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
}
