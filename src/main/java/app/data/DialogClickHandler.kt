/*
 * Turns a dialog click into background work and ignores which button was pressed: kind 0 runs
 * ShowLocationRationaleCoroutine kind 1 in the owner's ioCoroutineScope, and any other kind runs
 * kind 2.
 */
package app.data

import android.content.DialogInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DialogClickHandler(
    private val owner: Track,
    private val tag: String?,
    private val callback: CompletionCallback?,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> owner.ioCoroutineScope.launch {
                ShowLocationRationaleCoroutine(owner, tag, callback, 1).run()
            }
            else -> CoroutineScope(Dispatchers.IO).launch {
                ShowLocationRationaleCoroutine(owner, tag, callback, 2).run()
            }
        }
    }

}
