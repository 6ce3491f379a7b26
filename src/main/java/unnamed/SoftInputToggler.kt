/*
 * Waits 200 milliseconds, then, if an input method manager was given, toggles the soft keyboard
 * with SHOW_IMPLICIT.
 */
package unnamed

import android.view.inputmethod.InputMethodManager
import kotlinx.coroutines.delay

class SoftInputToggler(val inputMethodManager: InputMethodManager?) {
    suspend fun toggle() {
        delay(200L)
        inputMethodManager?.run {
            toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }
    }
}
