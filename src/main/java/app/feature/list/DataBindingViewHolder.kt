/*
 * Carries a row's binding, view type and registry so the adapter can bind and unbind it later.
 */
package app.feature.list

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.element.RowDefinitionRegistry
import java.lang.ref.WeakReference

class DataBindingViewHolder(
    val factory: RowDefinitionRegistry,
    binding: ViewDataBinding,
    val viewType: Int,
) :
    RecyclerView.ViewHolder(
        binding.getRoot()
    ) {
    /**
     * Weak, so get() can return null; callers then skip all binding work.
     */
    val bindingReference: WeakReference<ViewDataBinding?>

    init {
        this.bindingReference = WeakReference<ViewDataBinding?>(binding)
    }
}
