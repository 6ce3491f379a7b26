/*
 * Sets the contract for one row kind: its numeric type, a visibility check, and inflating, binding
 * and unbinding its view.
 */
package com.dalsatix.elementpages.rowdefinitions

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

interface ElementRowDefinition {
    val rowType: Int

    fun isNeeded(data: Any?): Boolean
    fun inflate(root: ViewGroup): ViewDataBinding
    fun bind(binding: ViewDataBinding, data: Any?)
    fun unbind(binding: ViewDataBinding)
}
