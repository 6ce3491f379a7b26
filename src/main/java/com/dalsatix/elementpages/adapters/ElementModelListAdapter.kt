/*
 * Shows element models in a list. Each row's subtitle joins the model's own subtitle with a value
 * computed from its type: area or length for tracks, and distance from the current GPS position
 * for waypoints. Each view holder gets its dependencies by injection when it is built. A bind sets
 * the text and the click handler on the main thread. It starts the icon load on an IO coroutine
 * through ElementBitmapLoader.
 */
package com.dalsatix.elementpages.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.MapApplication
import com.dalsatix.elementpages.toyota.SponsoredRouteElementModel
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.TrackElementModel
import com.dalsatix.elements.models.WaypointElementModel
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.ConversionUtils
import com.dalsatix.util.UnitUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Adapter for managing items within the element models. Displays a new element model
 * in a recycler view
 */
class ElementModelListAdapter(
    val drawerId: String?,
    diffUtilItemCallback: DiffUtil.ItemCallback<ElementModel>,
    val selectedCallback: ElementModelSelectedCallback,
) : ListAdapter<ElementModel, ElementModelListAdapter.ElementModelViewHolder>(
    diffUtilItemCallback
) {

    interface ElementModelSelectedCallback {
        fun onElementModelSelected(elementModel: ElementModel)
    }

    override fun getItemCount() = currentList.size

    override fun onBindViewHolder(holder: ElementModelViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElementModelViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(
                    com.dalsatix.R.layout.feature_list_item,
                    parent,
                    false
                )
        return ElementModelViewHolder(view, selectedCallback)
    }

    /**
     * Builds one row. The injected fields must be filled in init before bind reads app,
     * conversionUtils or gpsProvider.
     */
    class ElementModelViewHolder(
        itemView: View,
        val selectedCallback: ElementModelSelectedCallback
    ) :
        RecyclerView.ViewHolder(itemView) {

        @Inject
        lateinit var app: MapApplication

        @Inject
        lateinit var conversionUtils: ConversionUtils

        @Inject
        lateinit var gpsProvider: CustomGpsProvider

        private val titleView: TextView? =
            itemView.findViewById(com.dalsatix.R.id.feature_title)

        private val subtitleView: TextView? =
            itemView.findViewById(com.dalsatix.R.id.feature_subtitle)
        val iconView: ImageView? = itemView.findViewById(com.dalsatix.R.id.feature_icon)

        init {
            // Runs at construction, so every holder created by onCreateViewHolder is injected
            // before its first bind.
            MapApplication.mainActivitySubcomponent().inject(this)
        }

        fun bind(elementModel: ElementModel) {
            titleView?.text = elementModel.title


            // Stays null for models that are neither tracks nor waypoints, and when the needed
            // data is missing.
            var newSubtitle: String? = null
            when (elementModel) {
                is TrackElementModel -> {
                    // Polygons show their area from the stats model. Other tracks show the total
                    // distance from the source track's statistics. Either part yields null if a
                    // link in the chain is null.
                    newSubtitle = if (elementModel.isPolygon) {
                        elementModel.elementStatsModel?.areaSquareMeters?.let { area ->
                            conversionUtils.formatArea(true, area.toDouble())
                        }
                    } else {
                        elementModel.sourceTrack?.statistics?.let { statistics ->
                            conversionUtils.formatLength(true, statistics.totalDistance)
                        }
                    }
                }
                is WaypointElementModel -> {
                    // Computed only when both the waypoint's location and the provider's current
                    // location are known.
                    elementModel.location?.let { location ->
                        gpsProvider.location?.let { currentLocation ->
                            newSubtitle = UnitUtils.getDistanceAwayString(currentLocation, location)
                        }
                    }
                }
            }

            // Combining the two parts: with subtitle "Trail" and a computed value D the text is
            // "Trail | D". With only the model subtitle, that subtitle is used. With only D, D
            // stays.
            if (newSubtitle != null && elementModel.subtitle != null) {
                newSubtitle = "${elementModel.subtitle} | $newSubtitle"
            } else if (elementModel.subtitle != null) {
                newSubtitle = elementModel.subtitle;
            }

            // A null or blank result hides the subtitle view rather than showing empty text.
            newSubtitle.let { subtitle ->
                if (subtitle.isNullOrBlank()) {
                    subtitleView?.visibility = View.GONE
                } else {
                    subtitleView?.visibility = View.VISIBLE
                    subtitleView?.text = subtitle
                }
            }


            // Sponsored route models get a null icon color; all other models get the theme's
            // colorOnSecondary.
            val iconColor =
                (if (elementModel is SponsoredRouteElementModel) null else UIUtils.getThemedColor(
                    com.dalsatix.R.attr.colorOnSecondary
                ))
            // Padding comes from a dimension resource and is set again on every bind.
            iconView?.run {
                val padding = app.resources.getDimensionPixelSize(com.dalsatix.R.dimen.feature_thumbnail_padding)
                setPadding(padding, padding, padding, padding)
            }
            // The icon load runs on an IO coroutine with its own scope; this holder keeps no
            // handle to it.
            CoroutineScope(Dispatchers.IO).launch {
                ElementBitmapLoader(elementModel, iconColor, this@ElementModelViewHolder).load()
            }

            itemView.setOnClickListener {
                selectedCallback.onElementModelSelected(elementModel)
            }
        }
    }
}
