/*
 * Reads the lifecycle owner stored in a view's tree-lifecycle-owner tag. It returns null when the
 * tag is unset or holds some other type.
 */
package unnamed

import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.runtime.R

object ViewLifecycleOwnerFinder : (View) -> LifecycleOwner? {
    override fun invoke(viewParent: View): LifecycleOwner? {
        val owner = viewParent.getTag(R.id.view_tree_lifecycle_owner)
        if (owner is LifecycleOwner) {
            return owner
        }
        return null
    }
}
