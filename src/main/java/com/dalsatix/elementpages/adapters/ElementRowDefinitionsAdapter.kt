/*
 * Drives a list of element rows, each a data-bound layout chosen by its row type.
 * ElementRowDefinitionFactory maps a row type to a definition that inflates, binds and unbinds
 * that layout. Row types serve as RecyclerView view types, so each holder is inflated, bound and
 * recycled through the same definition. The mapping list and lifecycle owner are set from outside
 * through the accessors. Bind reads them each time, so changes apply to rows bound afterward.
 */
package com.dalsatix.elementpages.adapters

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.elementpages.ElementRowMapping
import com.dalsatix.elementpages.rowdefinitions.ElementRowDefinitionFactory
import java.lang.ref.WeakReference
import javax.inject.Inject

class ElementRowDefinitionsAdapter @Inject constructor(
    private val rowDefinitionFactory: ElementRowDefinitionFactory
) :
    RecyclerView.Adapter<ElementRowDefinitionsAdapter.ViewHolder>() {

    private val rowMappings = ArrayList<ElementRowMapping>()
    private var lifecycleOwner: LifecycleOwner? = null


    override fun getItemCount(): Int {
        return rowMappings.size
    }

    /**
     * The row type becomes the view type, so onCreateViewHolder receives it and asks the factory
     * for the matching layout.
     */
    override fun getItemViewType(position: Int): Int {
        return rowMappings[position].rowInfo.rowType
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(rowMappings[position], lifecycleOwner)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = rowDefinitionFactory.getRowDefinition(viewType).inflate(parent)
        return ViewHolder(rowDefinitionFactory, binding, viewType)
    }

    /**
     * Unbinding runs before the holder returns to the pool, so the row definition can release what
     * its bind attached.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.unbind()
        super.onViewRecycled(holder)
    }

    // Replaces all mappings of the given row type with the replacement mappings, placed where the
    // first mapping of that type was, or appended at the end if there was none.
    fun replaceMappingsForRowType(replacementMappings: List<ElementRowMapping>, rowType: Int) {
        val newList = mutableListOf<ElementRowMapping>()
        var isFirst = true
        // With row types [A, B, A, C] and type A replaced by [x, y], the result is [x, y, B, C].
        // Later A rows are dropped. If no A row exists, [x, y] is appended.
        rowMappings.forEach {
            if (it.rowInfo.rowType != rowType) {
                newList.add(it);
            } else if (isFirst) {
                isFirst = false;
                newList.addAll(replacementMappings);
            }
        }

        if (isFirst) {
            newList.addAll(replacementMappings);
        }

        setRowMappings(newList)
    }

    /**
     * Returns the backing list itself, so later set, clear or replace calls change what the caller
     * holds.
     */
    fun getRowMappings(): List<ElementRowMapping> {
        return rowMappings
    }

    /**
     * Replaces the contents in place; the list instance stays the same.
     */
    fun setRowMappings(value: List<ElementRowMapping>) {
        rowMappings.clear()
        rowMappings.addAll(value);
    }

    fun getLifecycleOwner(): LifecycleOwner? {
        return lifecycleOwner
    }

    fun setLifecycleOwner(value: LifecycleOwner?) {
        lifecycleOwner = value
    }

    fun clearRowMappings() {
        rowMappings.clear()
    }

    /**
     * Keeps the row type it was created for, so unbind uses the definition that inflated this
     * binding.
     */
    class ViewHolder(
        val factory: ElementRowDefinitionFactory,
        binding: ViewDataBinding,
        val rowType: Int,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Held weakly; if the binding has been collected, bind and unbind return without doing
         * anything.
         */
        private val bindingRef: WeakReference<ViewDataBinding>

        init {
            bindingRef = WeakReference(binding)
        }

        fun bind(elementRowMapping: ElementRowMapping, lifecycleOwner: LifecycleOwner?) {
            val binding = bindingRef.get() ?: return;
            // Sets the lifecycle owner on the binding first so bound expressions can observe data
            // for that owner.
            binding.lifecycleOwner = lifecycleOwner;
            // binding variable id for the row data
            binding.setVariable(10, elementRowMapping.data);
            // Runs pending bindings at once so the layout shows this row's data before the row
            // definition binds it further.
            binding.executePendingBindings()

            factory.getRowDefinition(elementRowMapping.rowInfo.rowType)
                .bind(binding, elementRowMapping.data)
        }

        fun unbind() {
            val binding = bindingRef.get() ?: return;
            val rowDefinition = factory.getRowDefinition(rowType)
            rowDefinition.unbind(binding)
        }
    }
}
