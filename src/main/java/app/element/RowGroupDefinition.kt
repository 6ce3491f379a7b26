package app.element

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.elements.RowData

/**
 * A row group definition only expands into other rows. It cannot create or bind a view itself.
 */
abstract class RowGroupDefinition : BindingAdapter {
    final override fun unbind(binding: ViewDataBinding) {
        // no-op
    }

    /**
     * A group has no view of its own; expandRows replaces it with its leaf rows.
     */
    final override fun createBinding(root: ViewGroup): ViewDataBinding {
        throw IllegalStateException("Cannot inflate group definitions")
    }

    /**
     * Accepts any data by default, so type checks happen inside buildRows.
     */
    override fun canHandle(rowData: Any?): Boolean = true

    final override fun bind(binding: ViewDataBinding, rowData: Any?) {
        // no-op
    }

    abstract fun buildRows(rowData: Any) : List<RowData>
}
