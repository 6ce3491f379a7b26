/*
 * Shows the details of one map source that is passed in the fragment arguments. It fills the
 * attribution, zoom range, notes and source URL, embeds the legend as a child web view, and adds a
 * small interactive map that previews only this source. onCreate must read the source before
 * onCreateView uses it, and onCreateView must set binding before onViewCreated and
 * refreshSourceInfo run. Subclasses supply the view model, whose paywall flag is observed here,
 * and call refreshSourceInfo so the toolbar offers adding or removing the source.
 */
package com.dalsatix.activities.mapmenu

import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import com.mapbox.geojson.Point
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.dsl.cameraOptions
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.gestures.gestures
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.dialogs.CleanWebViewDialog
import com.dalsatix.maps.AvailableMapSource
import androidx.lifecycle.MutableLiveData
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapStyleManager
import com.dalsatix.databinding.MapLayerDetailsBinding
import app.mapmenu.MenuClickListener
import androidx.core.os.BundleCompat
import insets.applyInsets
import app.sections.ViewUtils
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

/**
 * Hilt injects app and mapStyleManager through the Hilt_MapLayerDetailsFragment base, so both
 * fields are set before onCreateView uses mapStyleManager.
 */
abstract class MapLayerDetailsFragment : Hilt_MapLayerDetailsFragment() {

    /**
     * Called in onViewCreated, so the subclass must be able to return its view model by that
     * point.
     */
    abstract fun getLayerViewModel(): MapLayerDetailsViewModel

    /**
     * The part of a layer-adding view model that the layer screens use: adding and removing a map
     * source, and the flag that asks for the paywall.
     */
    interface MapLayerDetailsViewModel {
        val showPaywallLiveData: MutableLiveData<Boolean>

        fun addSource(source: MapSource)

        fun removeSource(source: MapSource)
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MapLayerDetailsBinding

    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var mapStyleManager: MapStyleManager
    /**
     * Assigned in onCreate from the "source" argument and read by every later step.
     */
    lateinit var source: MapSource

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws IllegalStateException when the fragment has no arguments, and a
        // missing or non-MapSource value throws IllegalArgumentException, so this screen cannot
        // run without a source.
        source = BundleCompat.getParcelable(requireArguments(), "source", MapSource::class.java) ?: throw  IllegalArgumentException("Source cannot be null")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = MapLayerDetailsBinding.inflate(inflater, container, false)

        binding.attribution = source.attribution
        // dont show the attribution view if no attribution is present
        binding.attributionSection.isVisible = !source.attribution.isNullOrBlank()
        // The zoom line is the zoom range, e.g. minZoom 0 and maxZoom 16 give "0 - 16".
        binding.zoom = "${source.minZoom} - ${source.maxZoom}"
        binding.description = source.notes
        binding.descriptionSection.isVisible = source.notes.isNotBlank()
        // Only an AvailableMapSource has a sourceUrl here; any other source type gives null, which
        // hides the disclaimer section below.
        binding.disclaimer = (source as? AvailableMapSource)?.sourceUrl
        binding.disclaimerSection.isVisible = !binding.disclaimer.isNullOrBlank()

        // When drawerId is set, the bottom drawer with that id shows the source title in its
        // toolbar.
        drawerId?.let {
            (activity as? MainActivity)?.getBottomDrawerForId(it)?.setToolbarTitle(source.title)
        }

        if (!source.legend.isNullOrBlank()) {
            binding.legendSection.visibility = View.VISIBLE
            val legend: Fragment = CleanWebViewDialog()
            legend.arguments = Bundle().apply{
                putString("url_key", source.legend)
            }
            // Child fragments outlive the fragment's view, so when the view is recreated the
            // legend is already in the container and is not added again; commitNow attaches it
            // before this method returns.
            if (childFragmentManager.findFragmentById(R.id.legend_fragment_container) == null) childFragmentManager.commitNow {
                add(R.id.legend_fragment_container, legend)
            }
        } else {
            binding.legendSection.visibility = View.GONE
        }

        // For user-added sources whose demo latitude is 0.0, the centre of the source's bounds is
        // used instead; for example, sw (10, 40) and ne (12, 44) give lon 11 and lat 42. Other
        // sources always start at their demo point.
        var startPoint = Point.fromLngLat(source.demoLon, source.demoLat)
        if (source.userAdded) {
            startPoint = Point.fromLngLat(source.demoLon, source.demoLat)
            if (startPoint.latitude() == 0.0) {
                startPoint = Point.fromLngLat(source.swLon + (source.neLon -
                        source.swLon) / 2, source.swLat + (source.neLat - source.swLat) / 2)
            }
        }
        // Clamps the demo zoom into the source's zoom range; for example, with min 3 and max 12, a
        // demo zoom of 15 gives 12 and a demo zoom of 1 gives 3.
        val startZoom = min(source.maxZoom, max(source.minZoom, source.demoZoom))
        // styleUri is null so no default style is loaded; the style for this source is applied by
        // mapStyleManager below. Only the four listed plugins are loaded.
        val mapView = MapView(binding.root.context, MapInitOptions(binding.root.context,
            cameraOptions = cameraOptions {
                this.bearing(0.0)
                this.center(startPoint)
                this.pitch(0.0)
                this.zoom(startZoom.toDouble())
            },
            plugins = listOf(
                Plugin.Mapbox("MAPBOX_ANNOTATION_PLUGIN_ID"),
                Plugin.Mapbox("MAPBOX_CAMERA_PLUGIN_ID"),
                Plugin.Mapbox("MAPBOX_GESTURES_PLUGIN_ID"),
                Plugin.Mapbox("MAPBOX_LIFECYCLE_PLUGIN_ID")
            ),
            textureView = true,
            styleUri = null
        ))
        binding.mapLayerDetailsContainer.addView(mapView)

        // Rotation and pitch stay off so the preview keeps the bearing 0 and pitch 0 set above,
        // while panning and zooming stay on.
        mapView.gestures.apply {
            rotateEnabled = false
            pitchEnabled = false
            scrollEnabled = true
            pinchToZoomEnabled = true
            quickZoomEnabled = true
        }

        // keep the surrounding scroll view from taking the map's touch gestures
        mapView.setOnTouchListener { touchedView, _ ->
            touchedView.parent?.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the event to the map's own gesture handling.
            false
        }

        // The preview draws only this source, with no terrain, listener or forced invalidation.
        mapStyleManager.applyStyleToMapControllable(
            mapView,
            listOf(source),
            false,
            null,
            false
        )

        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity)?.let{
            binding.root.applyInsets(it)
        }
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed
        // and added again for each new view.
        getLayerViewModel().showPaywallLiveData.observe(viewLifecycleOwner, MapLayerPaywallLambda(this)::invoke)
    }

    /**
     * Called by the subclasses' view-model observers with whether the source is in the preset or
     * among the selected overlays; the menu then offers removing or adding it.
     */
    fun refreshSourceInfo(favorite: Boolean) {
        // The menu is cleared first, so repeated calls replace the single add or remove item
        // instead of stacking items. Item id 1 (remove) gets MenuClickListener mode 0 and item id
        // 2 (add) gets mode 1.
        drawerId?.let { tag ->
            (activity as? MainActivity)?.getBottomDrawerForId(tag)?.toolbar?.menu?.run {
                clear()
                if (favorite) {
                    val removeTitle = getString( R.string.remove)
                    val spannableTitle = SpannableStringBuilder(removeTitle)
                    // The theme's colorError is spread over the whole remove title; setTitle below
                    // then replaces the plain resource title with this coloured text.
                    spannableTitle.setSpan(
                        ForegroundColorSpan(ViewUtils.resolveThemeColor(requireContext(), R.attr.colorError)),
                        0, removeTitle.length, 0)
                    add(0, 1, 0, R.string.remove)
                        .setTitle(spannableTitle)
                        .setOnMenuItemClickListener(MenuClickListener(this@MapLayerDetailsFragment, 0))
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_WITH_TEXT)
                }
                else {
                    add(0, 2, 0, R.string.add)
                        .setOnMenuItemClickListener(MenuClickListener(this@MapLayerDetailsFragment, 1))
                        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS or MenuItem.SHOW_AS_ACTION_WITH_TEXT)
                }
            }
        }

    }
}
