/*
 * Builds the row of action buttons on an element page from a listener that exposes the enabled
 * actions, the saved state and text overrides. Binding inflates one button per enabled action and
 * shows at most four in an equal-width row. When there are more than four, it shows the first
 * three plus a "More" button and keeps the rest in overflowActions. LiveData observers, tied to
 * the binding's lifecycle owner, then keep the Save button's state and any custom labels current.
 */
package com.dalsatix.elementpages.rowdefinitions

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.google.android.material.button.MaterialButton
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.databinding.ActionButtonBinding
import com.dalsatix.databinding.ActionButtonsElementRowBinding
import com.dalsatix.elements.ElementSavedState
import com.dalsatix.util.LogUtil
import org.slf4j.Logger

class ActionButtonsElementRowDefinition : ElementRowSingleDefinition() {
    private val app: MapApplication = MapApplication.getInstance()
    /**
     * Row type id that identifies this row kind; the sibling definitions each use a different
     * number in the same 10xx range.
     */
    private val rowTypeId = 1022
    private val layoutId = R.layout.action_buttons_element_row
    var createRouteButton: MaterialButton? = null

    /**
     * Holds one inflated button per action seen by bind, including overflow actions that never get
     * added to the container.
     */
    internal val actionButtonMap = mutableMapOf<ElementActionType, ActionButtonBinding>()

    /**
     * Actions beyond the first three, filled only when more than four actions are enabled.
     */
    internal val overflowActions = mutableSetOf<ElementActionType>()


    /**
     * The data passed to bind must implement this, and bind throws otherwise.
     */
    interface ElementActionListener {
        fun onElementActionClicked(action: ElementActionType)
        val savedState: LiveData<ElementSavedState>
        val enabledActions: LiveData<Set<ElementActionType>>
        val customActionText: LiveData<Map<ElementActionType, String>>
    }

    /**
     * Each action carries a title, an optional icon and a destructive flag; actions without an
     * icon render as text-only buttons.
     */
    enum class ElementActionType(
        @param:StringRes val defaultTitleResId: Int,
        @param:DrawableRes val iconResId: Int? = null,
        val isDestructive: Boolean = false
    ) {

        SAVE(R.string.save, R.drawable.action_save, false),
        SHARE(R.string.share_item, R.drawable.action_share, false),
        GUIDE_ME(R.string.guide_me_item, R.drawable.action_guide_me, false),
        SEND_TO_ANDROID_AUTO(R.string.send_to_android_auto, R.drawable.action_directions, false),
        SAVE_WAYPOINT(R.string.save, R.drawable.action_save_waypoint, false),
        ADD_PHOTOS(R.string.add_photos_item, iconResId = R.drawable.action_photos),
        EDIT(R.string.edit_button_title, iconResId = R.drawable.action_edit),
        EXPORT(R.string.export_item),
        LOOKUP_TRACK_MISSING_ELEVATIONS(R.string.lookup_elevations),
        LOOKUP_WAYPOINT_MISSING_ELEVATION(R.string.lookup_elevation),
        DRIVING_DIRECTIONS(R.string.driving_directions_item, iconResId = R.drawable.action_directions),
        DOWNLOAD_TRACK_MAP(R.string.map_along_track),
        DELETE(R.string.archive, isDestructive = true),
        CENTER_ON_MAP(R.string.center_on_map_item, iconResId = R.drawable.action_center_on_map),
        CREATE_ROUTE(R.string.create_route, iconResId = R.drawable.action_create_route),
        CREATE_AREA(R.string.create_area, iconResId = R.drawable.action_create_area),
        DOWNLOAD_MAP(R.string.download_map),
        RESUME(R.string.resume_recording),
        CHANGE_COLOR(R.string.change_color),
        TOGGLE_VISIBILITY(R.string.hide_on_map);
    companion object {
        /**
         * Looks up an action by its position in declaration order, so reordering the constants
         * changes which action a stored integer means; out-of-range values give null.
         */
        fun fromInteger(action: Int): ElementActionType? {
            return values().firstOrNull { action == it.ordinal }
        }
    }

    }
    override val rowType: Int get() {
        return rowTypeId
    }

    override val layoutResourceId: Int get() {
        return layoutId
    }

    /**
     * Both the binding and the data are checked first, and a mismatch throws rather than being
     * ignored.
     */
    override fun bind(binding: ViewDataBinding, data: Any?) {
        super.bind(binding, data)
        if(!(binding is ActionButtonsElementRowBinding)){
            throw IllegalArgumentException("binding should be of type ActionButtonsElementRowBinding")
        }

        if(data !is ElementActionListener){
            throw IllegalArgumentException("data must implement ElementActionListener")
        }
        val elementData: ElementActionListener = data
        // Each call inflates fresh buttons and replaces any earlier map entry for the same action.
        elementData.enabledActions.value?.forEach {action->
            val buttonBinding = ActionButtonBinding.inflate(app.mainActivity.layoutInflater)
            buttonBinding.actionButton.setText(action.defaultTitleResId)
            action.iconResId?.let { buttonBinding.actionButton.setIconResource(it) }
            actionButtonMap[action] = buttonBinding
        }

        elementData.enabledActions.value?.let { actions ->
            val actionButtonContainer = binding.actionButtonContainer
            var sizedActions: Collection<ElementActionType> = actions
            // Overflow starts only above four actions: with 4 all four are shown; with 6, the
            // first 3 are shown, the last 3 go to overflowActions, and a fourth slot holds "More".
            // The split follows the set's iteration order.
            val insertOverflow = sizedActions.size > 4
            when {
                insertOverflow -> {
                    overflowActions.clear()
                    overflowActions.addAll(actions.drop(3))
                    sizedActions = sizedActions.take(3)
                }
            }

            // Clear existing button views
            actionButtonContainer.removeAllViews()

            val rowMargin = app.themedContext.resources.getDimensionPixelSize(R.dimen.action_button_margin)
            // Zero width with weight 1 makes the added buttons share the row width equally, and
            // one params object is reused for every button.
            val rowLayoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F).apply {
                this.marginStart = rowMargin
                this.marginEnd = rowMargin
            }

            sizedActions.forEach { action ->
                actionButtonMap[action]?.let { actionButtonContainer.addView(it.root, rowLayoutParams) }
            }

            // apply text & wire up click listeners
            actionButtonMap.forEach { (action, actionBinding) ->
                elementData.customActionText.value?.get(action)?.let { actionBinding.actionButton.text = it }
                // Listeners are set on every mapped button, including overflow ones that are not
                // attached to the row.
                actionBinding.actionButton.setOnClickListener {
                    elementData.onElementActionClicked(action)
                }
                when(action){
                    ElementActionType.CREATE_ROUTE -> {
                        // Keeps a reference to the Create Route button so code outside bind can
                        // reach it.
                        createRouteButton = actionBinding.actionButton
                    }
                    else->{}
                }
            }

            // "More" button for the actions beyond the first three
            if (insertOverflow) {
                val overflowButtonBinding = ActionButtonBinding.inflate(app.mainActivity.layoutInflater)
                overflowButtonBinding.actionButton.setText(R.string.more)
                overflowButtonBinding.actionButton.setIconResource(R.drawable.action_more)
                actionButtonContainer.addView(overflowButtonBinding.root, rowLayoutParams)
                // The "More" button currently only logs the click and does not show the overflow
                // actions.
                overflowButtonBinding.actionButton.setOnClickListener { LOG.info("More button clicked") } }
        }

        // Without a lifecycle owner nothing is observed, so the Save button keeps its initial look
        // and labels use only the values read above.
        val lifecycleOwner = binding.lifecycleOwner
        if(lifecycleOwner != null) {
            elementData.savedState.observe(lifecycleOwner) { savedState ->
                // update the saved button state
                when (savedState) {
                    // When saved, the Save button is shown as checked and uses the unsave icon, so
                    // tapping it again reads as removing the save.
                    ElementSavedState.SAVED -> actionButtonMap[ElementActionType.SAVE]?.actionButton?.apply{
                        this.isChecked = true
                        this.isEnabled = true
                        icon = ResourcesCompat.getDrawable(this.resources, R.drawable.action_unsave, null)
                    }
                    ElementSavedState.SAVING -> {
                        // The button is disabled while a save is in progress, which blocks repeat
                        // taps until the state becomes saved or unsaved.
                        actionButtonMap[ElementActionType.SAVE]?.actionButton?.isEnabled = false
                    }
                    else -> {
                        actionButtonMap[ElementActionType.SAVE]?.actionButton?.apply {
                            this.isChecked = false
                            this.isEnabled = true
                            icon =
                                ResourcesCompat.getDrawable(this.resources, R.drawable.action_save, null)
                        }
                    }
                }
            }

            // Later text overrides are applied only to buttons already in the map; keys without a
            // button are skipped.
            elementData.customActionText.observe(lifecycleOwner) { newTextList ->
                newTextList.forEach {
                    actionButtonMap[it.key]?.actionButton?.text = it.value
                }
            }
        }
    }


    companion object {
        val LOG: Logger = LogUtil.getLogger(ActionButtonsElementRowDefinition::class.java)
    }
}
