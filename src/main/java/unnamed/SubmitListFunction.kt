/*
 * Bound function reference to submitList on one of two adapter types chosen by kind. For
 * reflection, a kind of 1 records ActivitiesMenuAdapter as the owner, and any other value records
 * ActivitiesMenuRecentsAdapter.
 */
package unnamed

import androidx.recyclerview.widget.ListAdapter
import com.dalsatix.activities.activitiesmenu.ActivitiesMenuAdapter
import com.dalsatix.activities.activitiesmenu.ActivitiesMenuRecentsAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

// kind 0 refers to ActivitiesMenuRecentsAdapter.submitList, kind 1 to ActivitiesMenuAdapter.submitList
class SubmitListFunction(
    adapter: ListAdapter<*, *>,
    val kind: Int
) : FunctionReferenceImpl(
    1,
    adapter,
    if (kind != 1) ActivitiesMenuRecentsAdapter::class.java else ActivitiesMenuAdapter::class.java,
    "submitList",
    "submitList(Ljava/util/List;)V",
    0
), (List<Any?>) -> Unit {
    /**
     * Each call casts the stored receiver to the adapter type its kind selects here. A receiver
     * that does not match that type throws ClassCastException.
     */
    override fun invoke(p1: List<Any?>) {
        when (kind) {
            0 -> (receiver as ActivitiesMenuRecentsAdapter).submitList(p1)
            else -> (receiver as ActivitiesMenuAdapter).submitList(p1)
        }
    }
}
