/*
 * Feeds a RecyclerView with the maneuvers of the trip's first leg. Each row pairs a maneuver with
 * the one after it, so the last maneuver gets no row of its own. ManeuverViewHolder binds a
 * ManeuverViewModel and colors the row from theme attributes, based on where the row stands
 * relative to currentManeuverIndex. Setting currentManeuverIndex rebinds every row, and tapping a
 * row hands its maneuver to the routing behavior's selectManeuver.
 */
package com.dalsatix.routing

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.databinding.ManeuverItemBinding
import com.dalsatix.directions.TrackDirectionData
import com.dalsatix.directions.TrackDirectionManeuver
import com.dalsatix.util.ConversionUtils

class RoutingManeuverListAdapter(
        private val behavior: TurnByTurnRoutingBehavior,
        private val conversionUtils: ConversionUtils,
        private val tripData: TrackDirectionData
): RecyclerView.Adapter<RoutingManeuverListAdapter.ManeuverViewHolder>(){

    class ManeuverViewHolder(
            val behavior: TurnByTurnRoutingBehavior,
            private val conversionUtils: ConversionUtils,
            private val viewBinding: ManeuverItemBinding
    ): RecyclerView.ViewHolder(viewBinding.root) {

        companion object {
            const val defaultIndex = 0
        }

        fun bindView(currentManeuver: TrackDirectionManeuver, nextManeuver: TrackDirectionManeuver, maneuverIndex: Int, currentManeuverIndex: Int) {

            val myModelView = ManeuverViewModel(conversionUtils, currentManeuver, nextManeuver, )
            viewBinding.maneuver = myModelView

            // highlight the current maneuver's background
            val resId = if (maneuverIndex == currentManeuverIndex) {
                val attribute = R.attr.translucentBackgroundColor
                val typedValue = TypedValue()
                MapApplication.getInstance().mainActivity.theme
                    .resolveAttribute(attribute, typedValue, true)
                // Passing true to resolveAttribute follows references, so resourceId holds the
                // resource the attribute points to, which setBackgroundResource needs. The theme
                // is read from the main activity rather than from the item view's context.
                typedValue.resourceId
            } else {
                val attribute = android.R.attr.colorBackground
                val typedValue = TypedValue()
                MapApplication.getInstance().mainActivity.theme
                    .resolveAttribute(attribute, typedValue, true)
                typedValue.resourceId
            }
            viewBinding.containerView.setBackgroundResource(resId)

            // The listener is replaced on every bind, so a recycled row always reports the
            // maneuver it was last bound to.
            viewBinding.containerView.setOnClickListener {
                behavior.selectManeuver(currentManeuver)
            }

            // text and icon color changes for current and old maneuvers
            val textColor =
                if(maneuverIndex < currentManeuverIndex) {
                    val attribute = R.attr.controlColorInactive
                    val typedValue = TypedValue()
                    MapApplication.getInstance().mainActivity.theme
                            .resolveAttribute(attribute, typedValue, true)

                    // ContextCompat.getColor takes a resource id, so both attributes must
                    // reference a color resource rather than hold an inline color value.
                    ContextCompat.getColor(itemView.context, typedValue.resourceId)
                } else {
                    val attribute = R.attr.colorOnBackground
                    val typedValue = TypedValue()
                    MapApplication.getInstance().mainActivity.theme
                            .resolveAttribute(attribute, typedValue, true)

                    ContextCompat.getColor(itemView.context, typedValue.resourceId)
                }

            viewBinding.maneuverIcon.setColorFilter(textColor)
            viewBinding.maneuverDistanceText.setTextColor(textColor)
            viewBinding.maneuverStreetText.setTextColor(textColor)
        }
    }

    /**
     * This is an index into the first leg's maneuvers, which is also the row position. Every
     * assignment triggers a full refresh, so all rows recompute their highlight and colors.
     */
    var currentManeuverIndex: Int = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        // The ids are the positions themselves (see getItemId), which lets the full refresh keep
        // each existing view matched to its row.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        // This yields the maneuver count minus one when the first leg has at least two maneuvers,
        // since each row also needs the following maneuver. For example, 5 maneuvers give 4 rows,
        // while 0 or 1 maneuvers, or no legs at all, give 0 rows.
        return if (tripData.trip.legs.getOrNull(0)?.maneuvers?.size != null && tripData.trip.legs.getOrNull(0)?.maneuvers!!.size > 1) {
            (tripData.trip.legs.getOrNull(0)?.maneuvers?.size?.minus(1))!!
        } else {
            0
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: ManeuverViewHolder, position: Int) {
        val currentManeuver = tripData.trip.legs.getOrNull(0)?.maneuvers?.getOrNull(position)
        // bind an extra one to get the street on which the maneuver occurs
        val nextManeuver = tripData.trip.legs.getOrNull(0)?.maneuvers?.getOrNull(position+1)
        // For any position below getItemCount, position+1 is at most the last maneuver index, so
        // both lookups succeed.
        if(currentManeuver != null && nextManeuver != null) {
            holder.bindView(currentManeuver, nextManeuver, position, this.currentManeuverIndex)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManeuverViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches item views itself.
        val viewBinding = ManeuverItemBinding.inflate(inflater, parent, false)

        return ManeuverViewHolder(
                behavior, conversionUtils, viewBinding)
    }

}
