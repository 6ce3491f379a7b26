/*
 * Tests membership in names. Kind 0 takes a map entry and checks its View's transition name; any
 * other kind checks the value directly.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class TransitionNameFilter(val names: Collection<Any?>, val kind: Int) :
    Lambda<Boolean>(1), Function1<Any?, Boolean> {
    override fun invoke(value: Any?): Boolean {
        return when (kind) {
            0 -> {
                val entry = value as Map.Entry<*, *>
                names.contains(ViewCompat.getTransitionName(entry.value as View))
            }
            else -> names.contains(value)
        }
    }
}
