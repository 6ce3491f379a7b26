/*
 * Packs several unrelated zero-argument suppliers into one class, with caseIndex choosing how
 * first and second are cast and used. Index 0 calls q1_2.f with an activity and a value from a
 * lazy view model, 1 and 2 perform side effects and return Unit, and 3 and above build log message
 * strings.
 */
package app.fragments

import com.google.android.gms.internal.play_billing.q1_2
import com.dalsatix.saveObjectFragments.WaypointIconTabFragment
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref

class LazyFunction(private val caseIndex: Int, private val first: Any?, private val second: Any?) :
    Function0<Any?> {
    override fun invoke(): Any {
        return when(caseIndex) {
        
            0 -> (q1_2.f(
                (first as WaypointIconTabFragment).requireActivity(),
                ((second as Lazy<*>).value as h2.m_2).i.l
            ))
            1 -> {
                val session = first as x5.e_2
                session.e(second as x5.l_2, session.j, false)
                Unit
            }
            2 -> {
                val manager = (first as z3.c_2).a
                val listener = second as z3.b_2
                // The set is changed only while holding manager.d's lock, and manager.y() runs
                // only when this removal actually empties it, so removing an absent listener never
                // triggers it.
                synchronized(manager.d) {
                    @Suppress("UNCHECKED_CAST")
                    val listeners = manager.f as LinkedHashSet<Any?>
                    if (listeners.remove(listener) && listeners.isEmpty()) {
                        manager.y()
                    }
                }
                Unit
            }
            // Lists the a field of each flag in order. Example: fields x and y with context c give
            // "Evaluating flags [x, y] with context c."
            3 -> (return "Evaluating flags ${(first as ArrayList<z5.y_2>).map { it.a }} with context ${second as z5.m_2}.")
            4 -> (return "Evaluating flag $first with target $second.")
            else -> (return "Flag evaluation returned result ${(first as Ref.ObjectRef<*>).element} on segment $second.")
        } 
    }
}
