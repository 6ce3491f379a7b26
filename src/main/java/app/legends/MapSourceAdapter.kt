/*
 * Binds each MapSource to a row showing its zoom range, title, attribution, notes, icon, badge and
 * an optional legend button. When showMapPreview is set, the row also holds a live map preview
 * that accepts gestures. The controllers come from the application's dependency component when the
 * adapter is constructed. onCreateViewHolder builds SourceViewHolder rows, and onBindViewHolder
 * casts them back to reach their binding. The legend button passes the source's legend URL to
 * showLegend.
 */
package app.legends

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextRowBindingBase
import app.di.ActivityComponent
import app.photo.LambdaDispatcher
import coil3.load
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.gestures.gestures
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceManager
import com.dalsatix.maps.MapStyleApplier
import com.dalsatix.maps.PreviewMapSource
import org.slf4j.LoggerFactory
import u4.l_2

class MapSourceAdapter(
        private val sources: ArrayList<MapSource>,
        private val showMapPreview: Boolean,
        val showLegend: LambdaDispatcher
        ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var mapStyleManager : MapStyleApplier
    lateinit var mapSourceController: MapSourceManager
    /**
     * This is reassigned on every bind, so it only points at the icon of the row bound most
     * recently.
     */
    lateinit var icon: ImageView

    /**
     * The component and the provider results are cast to concrete types, so a different type makes
     * construction throw.
     */
    init {
        val component = MapApplication.getComponent() as ActivityComponent
        mapSourceController = component.singletonComponent.mapSourceControllerProvider.get() as MapSourceManager
        mapStyleManager = component.retainedComponent.mapStyleManagerProvider.get() as MapStyleApplier
    }


    override fun getItemCount() = sources.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        var holder = holder as SourceViewHolder;
        val source = sources[position]
        val binding = holder.binding
        if (showMapPreview) {
            val previewSource: MapSource = PreviewMapSource(source)
            // Clamps defaultZoom into the range from minZoom to maxZoom. For example, with min 3
            // and max 12, a default of 15 gives 12 and a default of 1 gives 3.
            val zoom = minOf(previewSource.maxZoom, maxOf(previewSource.minZoom, previewSource.defaultZoom))
            val context = binding.root.context
            val cameraOptions = CameraOptions.Builder()
                .bearing(0.0)
                .center(Point.fromLngLat(previewSource.longitude, previewSource.latitude))
                .pitch(0.0)
                .zoom(zoom.toDouble())
                .build()
            val plugins = listOf(
                Plugin.Mapbox("MAPBOX_ANNOTATION_PLUGIN_ID"),
                Plugin.Mapbox("MAPBOX_CAMERA_PLUGIN_ID"),
                Plugin.Mapbox("MAPBOX_GESTURES_PLUGIN_ID"),
                Plugin.Mapbox("MAPBOX_LIFECYCLE_PLUGIN_ID")
            )
            val initOptions = MapInitOptions(
                context,
                plugins = plugins,
                cameraOptions = cameraOptions,
                textureView = true,
                styleUri = null
            )
            // A recycled row still holds its earlier preview. Walking backwards keeps the lower
            // indices valid after removeViewAt, and onDestroy releases the old map before a new
            // one is added.
            for (i in binding.iconFrame.childCount - 1 downTo 0) {
                val child = binding.iconFrame.getChildAt(i)
                if (child is MapView) {
                    binding.iconFrame.removeViewAt(i)
                    child.onDestroy()
                }
            }
            val mapView = MapView(context, initOptions)
            binding.iconFrame.addView(mapView)
            val gestures = mapView.gestures
            gestures.pinchToZoomEnabled = true
            gestures.pitchEnabled = false
            gestures.quickZoomEnabled = true
            gestures.rotateEnabled = false
            gestures.scrollEnabled = true
            // Stops the list and other ancestors from intercepting touches, so pans and pinches
            // move the map instead of scrolling. Returning false still lets the map handle the
            // event.
            mapView.setOnTouchListener { view, _ ->
                view.parent.requestDisallowInterceptTouchEvent(true)
                false
            }
            // The style is applied through the holder's owning adapter, which is this adapter.
            holder.owner.mapStyleManager.applyStyle(mapView, listOf(previewSource), false, null, false)
        } else {
            // Without a preview the whole frame is hidden, and no MapView is created.
            binding.iconFrame.visibility = View.GONE
        }

        icon = binding.iconView
        val legendButton: Button = binding.root.findViewById(R.id.map_info_legends_button)

        var iconURL = source.iconUrl
        val legendURL = source.legend
        // For example, minZoom 0 and maxZoom 16 give the footer "0 - 16".
        var footer = "${source.minZoom} - ${source.maxZoom}"
        binding.footer = footer
        binding.caption = source.title
        binding.title = source.attribution
        binding.subtitle = source.notes
        val badge = binding.badgeView

        if (MapSourceManager.isGaiaFree(source)) {
            // don't bother locking free sources
            badge.visibility = View.GONE
        } else {
            badge.visibility = View.VISIBLE
            // if it's available and locked, show a locked badge
            // otherwise, show a premium badge
            val badgeResource = if (mapSourceController.isAvailableToUser(source)) {
                R.drawable.locked_badge_lock
            } else {
                R.drawable.locked_badge_star
            }

            badge.setImageResource(badgeResource)
        }

        // Loads iconURL through coil's ImageView extension. The l_2 calls receive the request
        // builder and the logo drawable.
        icon.load(iconURL) {
            l_2.c(this, R.drawable.gaia_gps_logo_no_title)
            l_2.a(this, R.drawable.gaia_gps_logo_no_title)
        }
        // A null or empty legend URL hides the button. Otherwise the click handler captures this
        // row's URL.
        if (legendURL != null && legendURL.isNotEmpty()) {
            legendButton.visibility = View.VISIBLE
            legendButton.setOnClickListener { showLegend.invoke(legendURL) }
        } else {
            legendButton.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflates with no parent and without attaching, because the RecyclerView attaches the row
        // itself.
        val binding = DataBindingUtil.inflate<TextRowBindingBase>(inflater,
            R.layout.map_info_sheet,
            null,
            false)
        // Passing this adapter lets onBindViewHolder reach mapStyleManager through holder.owner.
        return SourceViewHolder(this, binding)
    }


    companion object {
        private val LOG = LoggerFactory.getLogger(MapSourceAdapter::class.java)
    }
}
