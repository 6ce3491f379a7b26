/*
 * Forwards a back event to target, calling it as a Kotlin function when idx is 0 and as a Runnable
 * otherwise.
 */
package unnamed

import android.window.OnBackInvokedCallback

class OnBackInvokedAdapter(private val target: Any, private val idx: Int) : OnBackInvokedCallback {
    override fun onBackInvoked() {
        when (idx) {
            0 -> (target as () -> Unit).invoke()
            else -> (target as Runnable).run()
        }
    }
}
