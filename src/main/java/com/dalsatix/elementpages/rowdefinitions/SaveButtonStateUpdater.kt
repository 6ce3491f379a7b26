/*
 * Gives the SAVE action button its saved or unsaved label and icon, based on an element's saved
 * state. Nothing changes when the definition has no SAVE button binding.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.R
import com.dalsatix.databinding.ActionButtonBinding
import com.dalsatix.elements.ElementSavedState

class SaveButtonStateUpdater(val definition: ActionButtonsElementRowDefinition) : Function1<ElementSavedState?, Unit> {
    override fun invoke(state: ElementSavedState?) {
        val actionButton = (definition.actionButtonMap[ActionButtonsElementRowDefinition.ElementActionType.SAVE] as ActionButtonBinding?)?.actionButton
        if (actionButton != null) {
            var iconResource = R.drawable.action_save
            // SAVED and DOWNLOADED both show the saved label and icon. Any other state, null
            // included, shows the save-offline label with the default save icon.
            when (state) {
                ElementSavedState.SAVED, ElementSavedState.DOWNLOADED -> {
                    actionButton.setText(definition.app.getString(R.string.saved))
                    iconResource = R.drawable.action_saved
                }
                else -> actionButton.setText(definition.app.getString(R.string.save_offline))
            }
            // The icon is set after either branch, so it always matches the label just chosen.
            actionButton.setIconResource(iconResource)
        }
    }
}
