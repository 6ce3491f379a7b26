package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.ListBaseBinding
import app.download2.WaypointEditViewModel
import app.newsletter.AnalyticsButton
import app.subscription.SubscriptionManager
import app.ui.pickers.ColorSaveListener
import app.ui.pickers.PickerAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Waypoint
import com.dalsatix.locations.WaypointIcon
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Shows the saved-item color palette as a wrapping, centered grid and gets the user's pick back
 * through ColorSaveListener.
 */
class ColorPickerFragment : HiltInjectedFragment(), ColorSaveListener {

    lateinit var subscriptionController: SubscriptionManager

    private val logger: Logger by lazy { LoggerFactory.getLogger(ColorPickerFragment::class.java) }
    /**
     * Scoped to the activity, so this fragment shares the waypoint being edited with other
     * fragments of the same activity.
     */
    private val viewModel: WaypointEditViewModel by viewModels(ownerProducer = { requireActivity() })
    lateinit var colorPickerAdapter: PickerAdapter

    override fun isHeaderVisible(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val colors = requireContext().resources.getIntArray(R.array.saved_item_colors)
        // Preselects the waypoint's current marker color. Falls back to palette entry
        // DEFAULT_INDEX when there is no Waypoint, icon or color string. toColorInt throws
        // IllegalArgumentException on a string it can't parse.
        val parseColor = (viewModel.waypointLive.value as? Waypoint)?.icon?.markerColor?.toColorInt() ?: colors[DEFAULT_INDEX]
        colorPickerAdapter = PickerAdapter(colors, this, parseColor)
        val binding = DataBindingUtil.inflate<ListBaseBinding>(inflater, R.layout.fragment_recyclerview, container, false)
        binding.list.apply {
            adapter = colorPickerAdapter
            layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.CENTER
            }
        }
        return binding.root
    }

    /**
     * A null color is only logged. Without premium, a new color on a marker type other than the
     * default opens the paywall and leaves the color unchanged.
     */
    override fun onColorSelected(color: Int?) {
        if (color == null) {
            logger.warn("no color selected")
        } else {
            val currentMarkerType = viewModel.icon.markerType
            val defaultMarkerType = WaypointIcon.defaultMarkerType
            // keeping the current color or recoloring the default marker is allowed without a subscription
            if (color == viewModel.iconColor || subscriptionController.isPremium()
                || currentMarkerType == defaultMarkerType
            ) {
                viewModel.applyColor(color)
            } else {
                d4_2.u(this)?.showPaywall(AnalyticsButton.CustomizeWaypoint)
                return
            }
            viewModel.applyColor(color)
        }
    }

    companion object {
        /**
         * Palette index used when the waypoint has no marker color.
         */
        const val DEFAULT_INDEX = 0
    }
}
