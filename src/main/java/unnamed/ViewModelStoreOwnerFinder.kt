/*
 * Returns the view's tagged ViewModelStoreOwner, or null if the tag is missing or another type.
 */
package unnamed

import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.R

private val VIEW_MODEL_STORE_OWNER_FINDER: (View) -> ViewModelStoreOwner? = { view ->
    view.getTag(R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner
}
