/*
 * Binds each map source to a card that shows its title, attribution, notes, zoom range, an icon
 * loaded through Coil, a premium badge and an optional legend button. When showPreview is set,
 * binding a holder swaps any earlier MapView in its container for a new Mapbox view. That view is
 * centered on the source's demo point and styled through the injected style manager. The init
 * block fills mapSourceController and mapStyleManager from the main activity subcomponent, so both
 * are ready before the first bind. A legend click passes the source's legend URL to the showLegend
 * callback.
 */
package com.dalsatix.activities.legends

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.gestures.gestures
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.databinding.MapInfoSheetBinding
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.maps.MapStyleManager
import com.dalsatix.maps.PreviewMapSource
import com.dalsatix.util.LogUtil
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min

@ActivityScoped
class MapInfoListAdapter(
    private val sources: List<MapSource>,
    private val showPreview: Boolean,
    internal val showLegend: (String) -> Unit) :
    RecyclerView.Adapter<MapInfoListAdapter.ViewHolder>() {
    /**
     * Each bind reassigns this to the icon view of the holder being bound, and it is used only
     * within that bind.
     */
    private lateinit var icon: ImageView
    @Inject lateinit var mapSourceController: MapSourceController
    @Inject lateinit var mapStyleManager: MapStyleManager
    override fun getItemCount(): Int = sources.size

    init {
        // This injection has to run at construction, because onBindViewHolder reads both injected
        // fields.
        MapApplication.mainActivitySubcomponent().inject(this)
    }

    inner class ViewHolder(val binding: MapInfoSheetBinding) : RecyclerView.ViewHolder(binding.root) {

        fun hidePreview() {
            // GONE drops the container from the layout, so the card keeps no empty map space.
            binding.mapInfoContainer.visibility = View.GONE
        }

        @SuppressLint("ClickableViewAccessibility")
        fun setMapInteraction(mapView: MapView) {
            // Keep the surrounding list from taking over touches meant for the map
            mapView.setOnTouchListener { view, _ ->
                view.parent.requestDisallowInterceptTouchEvent(true)
                // Returning false leaves the event unconsumed, so the MapView still gets it for
                // panning and zooming.
                false
            }
        }
        
        fun showPreview(previewSource: PreviewMapSource) {
            // The demo zoom is clamped into the source's zoom range. For example, with min 3 and
            // max 12, a demo zoom of 15 becomes 12 and a demo zoom of 1 becomes 3.
            val zoom = min(
                previewSource.maxZoom,
                max(previewSource.minZoom, previewSource.demoZoom))
            // Only these four plugins are loaded. styleUri is null, so no default style is loaded
            // and the style comes from mapStyleManager below.
            val mapInitOptions =
                MapInitOptions(
                    context = binding.root.context,
                    plugins =
                    listOf(
                        Plugin.Mapbox("MAPBOX_ANNOTATION_PLUGIN_ID"),
                        Plugin.Mapbox("MAPBOX_CAMERA_PLUGIN_ID"),
                        Plugin.Mapbox("MAPBOX_GESTURES_PLUGIN_ID"),
                        Plugin.Mapbox("MAPBOX_LIFECYCLE_PLUGIN_ID")),
                    cameraOptions =
                    CameraOptions.Builder().zoom(zoom.toDouble()).bearing(0.0).pitch(0.0)
                        .center(Point.fromLngLat(previewSource.demoLon, previewSource.demoLat)).build(),
                    textureView = true,
                    styleUri = null,
                )

            // The loop walks backwards so that removing a child does not shift the indexes still
            // to visit. Recycled holders may still carry a map from an earlier bind, so each old
            // one is destroyed before removal. Children that are not MapViews stay.
            for (i in binding.mapInfoContainer.childCount - 1 downTo 0) {
                val oldMap = binding.mapInfoContainer.getChildAt(i)
                if (oldMap is MapView) {
                    oldMap.onDestroy()
                    binding.mapInfoContainer.removeView(oldMap)
                }
            }
            val mapView = MapView(binding.root.context, mapInitOptions)
            binding.mapInfoContainer.addView(mapView)

            // Pinch, quick zoom and panning stay on, while pitch and rotation are off, matching
            // the zero pitch and bearing of the starting camera.
            mapView.gestures.pinchToZoomEnabled = true
            mapView.gestures.pitchEnabled = false
            mapView.gestures.quickZoomEnabled = true
            mapView.gestures.rotateEnabled = false
            mapView.gestures.scrollEnabled = true
            setMapInteraction(mapView)
            mapStyleManager.applyStyleToMapControllable(
            mapView, listOf(previewSource), false, null)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mapSource = sources[position]
        if (showPreview) {
            holder.showPreview(PreviewMapSource(mapSource))
        } else {
            holder.hidePreview()
        }
        icon = holder.binding.mapInfoIcon
        // The legend button is looked up by id on the binding's root view, not through a binding
        // field.
        val legendButton = holder.binding.root.findViewById<Button>(R.id.map_info_legends_button)

        val iconUrl = mapSource.iconUrl
        val legendUrl = mapSource.legend
        // For example, a minZoom of 0 and a maxZoom of 18 give "0 - 18".
        val zoomRange = "${mapSource.minZoom} - ${mapSource.maxZoom}"

        holder.binding.zoom = zoomRange
        holder.binding.title = mapSource.title
        holder.binding.attribution = mapSource.attribution
        holder.binding.description = mapSource.notes

        // Free sources hide the badge. Other sources show a lock badge when locked and a star
        // badge otherwise.
        if (mapSourceController.isFree(mapSource)) {
            holder.binding.premiumBadge.visibility = View.GONE
        } else {
            holder.binding.premiumBadge.visibility = View.VISIBLE
            holder.binding.premiumBadge.setImageResource(
                if (mapSourceController.isLocked(mapSource)) R.drawable.locked_badge_lock
                else R.drawable.locked_badge_star)
        }

        val imageLoader = SingletonImageLoader.get(icon.context)
        val request =
            ImageRequest.Builder(icon.context)
                .data(iconUrl)
                .target(icon)
                .placeholder(R.drawable.gaia_gps_logo_no_title)
                .error(R.drawable.gaia_gps_logo_no_title)
                .build()
        imageLoader.enqueue(request)

        // The button shows only for a non-null, non-empty legend URL. The else branch hides it
        // again, so a recycled holder does not keep the visibility from its last bind.
        if (!legendUrl.isNullOrEmpty()) {
            legendButton.visibility = View.VISIBLE
            legendButton.setOnClickListener {
                logger.debug("show legend button clicked: $legendUrl")
                showLegend(legendUrl)
            }
        } else {
            legendButton.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The binding is inflated without a parent, so it is not attached here; RecyclerView adds
        // the root itself.
        val binding = MapInfoSheetBinding.inflate(inflater)
        return ViewHolder(binding)
    }

    companion object {
        val logger = LogUtil.getLogger(MapInfoListAdapter::class.java)
    }
}
