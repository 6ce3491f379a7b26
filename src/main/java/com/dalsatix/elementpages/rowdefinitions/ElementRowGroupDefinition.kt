package com.dalsatix.elementpages.rowdefinitions

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.dalsatix.elementpages.ElementRowMapping

/**
 * An `ElementRowDefinition` that turns a single model object into multiple `ElementRowMapping`s.
 *
 * A group definition is never rendered itself. All of its child definitions are mapped recursively in its place.
 */
abstract class ElementRowGroupDefinition : ElementRowDefinition {
    /**
     * Names the definition that renders a mapping. Both flags default to false, so a row is hidden
     * in neither mode unless set.
     */
    data class RowInfo(
        val rowType: Int,
        val hideInDrawer: Boolean = false,
        val hideInFullscreen: Boolean = false,
        val startExpanded: Boolean = false
    )

    /**
     * Groups always pass. Pruning is left to each child's own isNeeded during expansion.
     */
    override fun isNeeded(data: Any?): Boolean {
        return true
    }

    /**
     * The factory replaces groups with their children, so reaching this means a group mapping was
     * handed out unexpanded.
     */
    override fun inflate(root: ViewGroup): ViewDataBinding {
        throw IllegalStateException("Cannot inflate group definitions")
    }

    override fun bind(binding: ViewDataBinding, data: Any?) {
        // Do nothing
    }

    override fun unbind(binding: ViewDataBinding) {
        // Do nothing
    }

    companion object {
        /**
         * Convenience function for turning a list of `RowInfo`s into a list of `ElementRowMapping`s, all with the same data.
         * @param data the model that will be passed to each `ElementRowMapping`
         * @param rowTypes One or more `RowInfo`s to construct the mappings from
         * @return A list of `ElementRowMapping`s for each of the `rowTypes`, all with the same `data` model
         */
        fun getDefaultChildRowMappings(data: Any, vararg rowTypes: RowInfo): List<ElementRowMapping> {
            // Capacity is preset to the argument count. Mappings keep argument order, which
            // becomes their row order.
            return ArrayList<ElementRowMapping>(rowTypes.size).apply {
                for (rowType in rowTypes) {
                    this.add(ElementRowMapping(data, rowType))
                }
            }
        }
    }

    /**
     * Used to map a backing model to one or more `ElementRowMapping`s. If this definition does not know how to map a
     * particular model, it should throw an `IllegalArgumentException`.
     * @param data The backing model.
     * @return A list of `ElementRowMapping`s, each containing a `RowInfo` (defining the `RowDefinition` to use) and
     * a backing model (perhaps a different model from the passed-in `data`).
     */
    abstract fun getChildRowMappings(data: Any): List<ElementRowMapping>
}
