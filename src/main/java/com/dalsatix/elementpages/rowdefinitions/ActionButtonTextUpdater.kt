/*
 * Sets the label of each action button named in a map of action type to text. A null map, or an
 * entry whose type has no binding in actionButtonMap, changes nothing.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.databinding.ActionButtonBinding
import com.dalsatix.elementpages.rowdefinitions.ActionButtonsElementRowDefinition.ElementActionType

class ActionButtonTextUpdater(private val definition: ActionButtonsElementRowDefinition) :
    Function1<Map<ElementActionType, CharSequence>?, Unit> {
    override fun invoke(buttonTexts: Map<ElementActionType, CharSequence>?) {
        buttonTexts?.forEach { entry ->
            val button = (definition.actionButtonMap[entry.key] as ActionButtonBinding?)?.actionButton
            button?.text = entry.value
        }
    }
}
