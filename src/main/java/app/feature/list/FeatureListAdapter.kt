/*
 * Fills feature rows from ElementModel items in the ListAdapter's current list: title, a subtitle
 * from area, track distance or waypoint distance plus the external id, an optional comment line,
 * an asynchronously loaded icon and a click handler. Holders are FeatureViewHolder instances
 * carrying the formatters and location source.
 */
package app.feature.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.car.app.navigation.model.a_2
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.sections.ViewUtils
import app.util3.UnitFormat
import app.util3.UnitFormatter
import com.google.android.gms.internal.play_billing.q1_2
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elementpages.sponsor.SponsoredRouteElementModel
import com.dalsatix.elements.models.BaseTrackElementModel
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.TrackElementModel
import com.dalsatix.elements.models.WaypointElementModel
import vq.f0_2
import app.mapmenu.FeatureContinuation
import app.search.DispatchingClickListener

class FeatureListAdapter(
    diffUtilItemCallback: DiffUtil.ItemCallback<Any>,
    val selectedCallback: a_2
) :
    ListAdapter<Any, RecyclerView.ViewHolder>(
        diffUtilItemCallback
    ) {
    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onBindViewHolder(holderIn: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder and every item must be an ElementModel, or
        // these casts throw.
        val holder = holderIn as FeatureViewHolder
        //bind data
        val item = currentList[position] as ElementModel

        holder.title?.text = item.title
        // Areas show their area, other tracks the source track's distance, waypoints their
        // distance from the last known location; any missing value yields null.
        var s = if (item is TrackElementModel) {
            if (item.isArea) {
                (item.stats?.areaSquareMeters)?.let { holder.conversionUtils.formatArea(it.toDouble(), true) }
            } else {
                (item.sourceTrack?.stats)?.let { UnitFormatter.formatDefault(holder.conversionUtils, true, it.distance) }
            }
        } else if (item is WaypointElementModel) {
            item.location?.let {
                holder.gpsProvider.lastLocation?.let { it1 ->
                    MapApplication.Companion.getInstance().getString(
                        R.string.distance_away,
                        UnitFormat.formatDistance(
                            it1.distanceTo(it),
                            true,
                            1,
                            false
                        )
                    )
                }
            }
        } else {
            null
        }
        // Prefixes the external id when both exist, e.g. id A1 and text 5 km give "A1 | 5 km";
        // with no text the id alone is used.
        if (s == null) s = item.externalId else {
            val id = item.externalId
            if (id != null) s = "$id | $s"
        }
        // Hidden when there is neither distance text nor an id, so empty rows collapse.
        holder.subtitle?.visibility = if (s == null || s.isNullOrBlank()) View.GONE else View.VISIBLE;
        holder.subtitle?.text = s;

        // Only track-based models can have a comment line; others leave s null and hide the source
        // view.
        s = (item as? BaseTrackElementModel)?.comment?.let { q1_2.C(holder.context, it) };
        holder.source?.setVisibility(if (s ==  null || s.isEmpty()) View.GONE else View.VISIBLE);
        holder.source?.text = s;


        // Sponsored routes get no tint color; others get the theme's colorOnSecondary.
        val iconColor = if (item is SponsoredRouteElementModel) null else ViewUtils.getThemeColor(R.attr.colorOnSecondary)
        val iconSpacing = holder.context.resources.getDimensionPixelSize(R.dimen.feature_thumbnail_padding);
        holder.icon?.setPadding(iconSpacing, iconSpacing, iconSpacing, iconSpacing)

        // bind icon
        f0_2.x(
            holder.ioCoroutineScope,
            null,
            null,
            FeatureContinuation(item, iconColor, holder, null, 8),
            3,
        )

        // The listener is created per bind, so it always refers to the item currently shown in
        // this holder.
        holder.itemView.setOnClickListener(DispatchingClickListener(22, holder, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FeatureViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.feature_list_item, parent, false),
            selectedCallback
        )
    }
}
