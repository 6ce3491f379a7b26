/*
 * Shows the details of one map source overlay: title, attribution, zoom range, notes, a disclaimer
 * URL, an opacity slider and, when there is one, a legend in an embedded web dialog. onCreate
 * reads the "source" parcelable argument, keeps it in mapSource and gives it to the view model,
 * and onCreateView then fills the binding from that value. Slider moves update the percentage
 * label and send the new opacity, as a fraction, to the view model. When the fragment sits in a
 * bottom drawer of MainActivity, it also sets the drawer's toolbar title and a Save item.
 */
package com.dalsatix.activities.mapmenu

import com.dalsatix.activities.MainActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.core.os.BundleCompat
import com.dalsatix.MapApplication
import app.mapmenu.MenuItemClickListener
import callbacks.FragmentClickListener
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.dialogs.CleanWebViewDialog
import com.dalsatix.maps.AvailableMapSource
import com.dalsatix.maps.MapSource
import com.dalsatix.databinding.FragmentOverlayDetailsBinding
import insets.WindowInsetsUtil
import javax.inject.Inject
import kotlin.math.roundToInt
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class OverlayDetailsFragment : Hilt_OverlayDetailsFragment() {

    internal val viewModel: OverlayDetailsViewModel by viewModels()
    /**
     * lazy creates the logger only the first time an error is logged.
     */
    private val logger: Logger by lazy { LoggerFactory.getLogger(OverlayDetailsFragment::class.java) }
    @Inject lateinit var app: MapApplication
    internal lateinit var binding: FragmentOverlayDetailsBinding
    /**
     * Set only in onCreate, and only from a non-null "source" argument; onCreateView reads it
     * without a check, so the fragment needs that argument.
     */
    internal lateinit var mapSource: MapSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        val argSource = if (null != args) {
            // BundleCompat gives the typed parcelable lookup across Android API levels.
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
        // The view model works on the same mapSource instance the view displays.
        viewModel.setMapSource(mapSource)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        binding = FragmentOverlayDetailsBinding.inflate(inflater, container, false)
        val source = mapSource
        binding.title = source.title
        binding.attribution = source.attribution
        // The attribution section is hidden when attribution is null or blank.
        binding.attributionSection.visibility = if (!source.attribution.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.zoom = "${source.minZoom} - ${source.maxZoom}"
        binding.description = source.notes
        // Only an AvailableMapSource has a sourceUrl; any other source gives null here, which
        // hides the disclaimer section below.
        binding.disclaimer = (source as? AvailableMapSource)?.sourceUrl
        binding.disclaimerSection.visibility = if (!binding.disclaimer.isNullOrBlank()) View.VISIBLE else View.GONE
        binding.removeBtn.setOnClickListener(FragmentClickListener(this, 23))
        // Converts the opacity to a whole percent: 0.75 gives 75, and 0.756 gives 75.6, which
        // rounds to 76.
        val opacityInt = (source.opacity * 100).roundToInt()
        binding.opacitySlider.progress = opacityInt
        binding.opacityText.text = getString(R.string.precip_percent, opacityInt)
        // Measuring the widest label, "100%", and using it as the minimum width keeps the label
        // from changing width as the value goes from "5%" to "100%".
        val maxTextWidth = binding.opacityText.paint.measureText(getString(R.string.precip_percent, 100))
        binding.opacityText.minWidth = maxTextWidth.roundToInt()
        // The listener is attached after the initial progress is set, so showing the stored
        // opacity does not call updateOpacity.
        binding.opacitySlider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.opacityText.text = getString(R.string.precip_percent, progress)
                // The division by 100.0 keeps the fraction, so a progress of 40 gives 0.4. This
                // runs whether or not the user made the change, because fromUser is ignored.
                viewModel.updateOpacity(progress / 100.0)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // The toolbar is set up only if drawerId is non-null, the host is MainActivity and a
        // drawer exists for that id.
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
            // The child fragment manager restores an added child after recreation, so the legend
            // is added only when the container is empty, which avoids a duplicate. allowStateLoss
            // lets the commit go through even after state has been saved.
            if (childFragmentManager.findFragmentById(R.id.legend_fragment_container) == null) {
                childFragmentManager.commit(allowStateLoss = true) {
                    add(R.id.legend_fragment_container, cleanWebViewDialog, null)
                }
            }
        } else {
            binding.legendSection.visibility = View.GONE
        }
        return binding.root
    }

    /** Hands a save result to its handler. */
    fun handleResult(result: Boolean, handler: (Boolean) -> Any?) {
        // Calls the handler with the result and discards whatever it returns.
        handler(result)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity)?.let {
            // Here insets go to the whole root view, and only when the host is MainActivity.
            WindowInsetsUtil.applyInsets(binding.root, it)
        }
    }
}
