/*
 * Shows RowData rows through data binding; each row's view type picks a definition from the
 * registry, which inflates the binding on holder creation, binds the row's data after the generic
 * variable is set, and unbinds on recycle. Set the lifecycle owner before rows bind so
 * lifecycle-aware bound data can update.
 */
package app.feature.list

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.element.RowDefinitionRegistry
import app.elements.RowData

class ElementRowAdapter(val factory: RowDefinitionRegistry) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: ArrayList<RowData?>
    var lifecycleOwner: LifecycleOwner? = null

    init {
        this.items = ArrayList<RowData?>()
    }

    /**
     * Copies the elements, so later changes to newItems are not seen here.
     */
    fun setItems(newItems: ArrayList<RowData?>) {
        this.items.clear()
        this.items.addAll(newItems)
    }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every entry must be non-null; a null row fails here and in bind.
        return items.get(position)!!.getRowInfo().viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DataBindingViewHolder?
        val elementRow = this.items.get(position)
        val binding = viewHolder!!.bindingReference.get()
        if (binding != null) {
            binding.setLifecycleOwner(this.lifecycleOwner)
            // 10 is the binding variable id that receives the row data
            binding.setVariable(10, elementRow!!.getData())
            // Applies the bound values now so the definition's bind sees an up-to-date view.
            binding.executePendingBindings()
            viewHolder.factory.getDefinition(elementRow.getRowInfo().viewType).bind(binding, elementRow.getData())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DataBindingViewHolder(this.factory, this.factory.getDefinition(viewType).inflate(parent), viewType)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as DataBindingViewHolder?
        val binding = viewHolder!!.bindingReference.get()
        if (binding != null) {
            viewHolder.factory.getDefinition(viewHolder.viewType).unbind(binding)
        }
        super.onViewRecycled(holder)
    }
}
