/*
 * Shows the preset colors from the saved_item_colors resource in centred rows that wrap, and turns
 * a picked color into a marker color change on the activity-scoped EditWaypointViewModel.
 * onCreateView builds the PickerAdapter from three things: the palette, this fragment as its
 * ColorSaveListener, and the color to start with. The adapter hands picks back through
 * onColorSelected. That method applies the color only when it is unchanged, the user is premium or
 * the marker uses the default type. Otherwise it opens the paywall.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.ListBaseBinding
import com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel
import com.dalsatix.activities.MainActivity
import com.dalsatix.paywall.PaywallTriggerSource
import com.dalsatix.subscription.SubscriptionController
import app.ui.pickers.ColorSaveListener
import app.ui.pickers.PickerAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Waypoint
import com.dalsatix.locations.WaypointIcon
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ColorPickerFragment : HiltInjectedFragment(), ColorSaveListener {

    /**
     * Read only in onColorSelected, so it must be assigned before the first color is picked;
     * reading an unset lateinit property throws.
     */
    lateinit var subscriptionController: SubscriptionController

    private val logger: Logger by lazy { LoggerFactory.getLogger(ColorPickerFragment::class.java) }
    /**
     * Scoped to the host activity, so this is the same instance that other fragments get when they
     * also use the activity as owner.
     */
    private val viewModel: EditWaypointViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Rebuilt on every onCreateView, so it is only set once the view has been created.
     */
    lateinit var colorPickerAdapter: PickerAdapter

    override fun isHeaderVisible(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val colors = requireContext().resources.getIntArray(R.array.saved_item_colors)
        // The current Waypoint's marker color string is parsed to an ARGB int. For any other item,
        // or a missing icon or color, the first palette entry is used. toColorInt throws on a
        // string it cannot parse.
        val parseColor = (viewModel.itemToSave.value as? Waypoint)?.icon?.markerColor?.toColorInt() ?: colors[DEFAULT_INDEX]
        colorPickerAdapter = PickerAdapter(colors, this, parseColor)
        val binding = DataBindingUtil.inflate<ListBaseBinding>(inflater, R.layout.fragment_recyclerview, container, false)
        binding.list.apply {
            adapter = colorPickerAdapter
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW).apply {
                flexDirection = FlexDirection.ROW
                // Wrapping lets the swatches flow onto as many rows as the list width needs.
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.CENTER
            }
        }
        return binding.root
    }

    /**
     * A null color is only logged and changes nothing in the view model.
     */
    override fun onColorSelected(color: Int?) {
        if (color == null) {
            logger.warn("no color selected")
        } else {
            // When the icon LiveData holds no value this is null, so it never equals the default
            // type and the other two conditions decide.
            val currentMarkerType = viewModel.iconLiveData.value?.markerType
            val defaultMarkerType = WaypointIcon.defaultMarkerType
            // keeping the current color or recoloring the default marker is allowed without a subscription
            if (color == viewModel.iconColor || subscriptionController.isPremium()
                || currentMarkerType == defaultMarkerType
            ) {
                viewModel.onColorSelected(color)
            } else {
                (activity as? MainActivity)?.showPaywall(PaywallTriggerSource.CustomizeWaypoint)
                // Returning leaves the view model's color unchanged. If the activity is not a
                // MainActivity, no paywall appears and the pick is dropped.
                return
            }
            viewModel.onColorSelected(color)
        }
    }

    companion object {
        /**
         * Palette index used when the waypoint has no color of its own, so saved_item_colors needs
         * at least one entry.
         */
        const val DEFAULT_INDEX = 0
    }
}
