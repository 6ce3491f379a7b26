package com.dalsatix.activities.mapmenu

import com.dalsatix.activities.MainActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.core.os.BundleCompat
import unnamed.DispatchingClickListener
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.dialogs.CleanWebViewDialog
import com.dalsatix.maps.AvailableMapSource
import com.dalsatix.maps.MapSource
import app.databinding.BaseLayerPanelBinding
import insets.WindowInsetsUtil
import kotlinx.coroutines.launch
import unnamed.LoggerFactory2
import app.mapmenu.MapSettingsViewModel
import app.mapmenu.MenuItemClickListener
import math.MathUtils
import org.slf4j.Logger

class OverlayDetailsFragment : Hilt_OverlayDetailsFragment() {

    internal val viewModel: MapSettingsViewModel by viewModels()
    private val logger: Logger by lazy(LoggerFactory2(7))
    internal lateinit var binding: BaseLayerPanelBinding
    internal lateinit var mapSource: MapSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        val argSource = if (null != args) {
            BundleCompat.getParcelable(args, "source", MapSource::class.java)
        } else {
            null
        }
        if (argSource == null) {
            logger.error("Source cannot be null")
            return
        } else {
            mapSource = MapSource(argSource)
        }
        // The source is copied into a local val so the coroutine captures a fixed value, not the
        // lateinit property.
        val source = mapSource
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.updateSaveButtonState(source)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_overlay_details, container, false)
        val source = mapSource
        binding.title = source.attribution
        val hasAttribution = !source.attribution.isNullOrBlank()
        // The title section is hidden when attribution is null or blank.
        binding.titleSection.visibility = if (hasAttribution) View.VISIBLE else View.GONE
        // Shows the zoom range, e.g. minZoom 3 and maxZoom 16 give "3 - 16".
        binding.attributionText = "${source.minZoom} - ${source.maxZoom}"
        binding.legendText = source.notes
        val availableMapSource =
            if (source is AvailableMapSource) source else null
        binding.removeText = availableMapSource?.sourceUrl
        val hasDisclaimer = !binding.removeText.isNullOrBlank()
        binding.disclaimerSection.visibility = if (hasDisclaimer) View.VISIBLE else View.GONE
        binding.removeButton.setOnClickListener(DispatchingClickListener(this, 15))
        // Opacity is scaled to a percent for the slider and label, e.g. 0.35 becomes 35.
        val opacityInt = MathUtils.roundToInt(source.opacity * 100)
        binding.opacitySlider.setProgress(opacityInt)
        binding.attributionView.setText(getString(R.string.precip_percent, opacityInt))
        // The label's minimum width is set to the width of the 100% text, so it does not resize as
        // the slider moves.
        val maxTextWidth = binding.attributionView.paint.measureText(getString(R.string.precip_percent, 100))
        binding.attributionView.setMinWidth(MathUtils.roundToInt(maxTextWidth))
        binding.opacitySlider.setOnSeekBarChangeListener(androidx.preference.e0_2(this, 2))
        // The toolbar is set up only when drawerId is set and a drawer with that tag is found.
        drawerId?.let { id ->
            (activity as? MainActivity)?.let { activity ->
                val drawer = activity.getBottomDrawerForId(id)
                drawer?.let { drawerFragment ->
                    val toolbarTitle = source.title
                    drawerFragment.setToolbarTitle(toolbarTitle)
                    drawerFragment.toolbar?.menu?.let { menu ->
                        menu.clear()
                        val saveItem: MenuItem? =
                            menu.add(Menu.NONE, 1, Menu.NONE, getString(R.string.save))
                        // SHOW_AS_ACTION_ALWAYS keeps Save on the toolbar rather than in the
                        // overflow menu.
                        saveItem?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        saveItem?.setOnMenuItemClickListener(MenuItemClickListener(this, 1))
                    }
                }
            }
        }
        val legend = source.legend
        if (!legend.isNullOrBlank()) {
            binding.legendSection.visibility = View.VISIBLE
            val cleanWebViewDialog = CleanWebViewDialog()
            val cleanWebViewBundle = Bundle()
            cleanWebViewBundle.putString("url_key", source.legend)
            cleanWebViewDialog.arguments = cleanWebViewBundle
            // allowStateLoss keeps the commit from throwing after state has been saved. In that
            // case the legend may not be restored.
            childFragmentManager.commit(allowStateLoss = true) {
                add(R.id.legend_fragment_container, cleanWebViewDialog, null)
            }
        } else {
            binding.legendSection.visibility = View.GONE
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity)?.let {
            WindowInsetsUtil.applyInsets(binding.overlayScrollView, it)
        }
    }
}
