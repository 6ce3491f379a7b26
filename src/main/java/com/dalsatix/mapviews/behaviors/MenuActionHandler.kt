/*
 * Adapts two callback interfaces to map behaviors. execute2 starts turn-by-turn routing on a
 * MainMapBehavior, and onMenuItemClick sets a RoutePlanningBehavior's routing mode from popup menu
 * items. Each path casts handler, and execute2 also casts action, so the creator must pair them to
 * match data and the listener role.
 */
package com.dalsatix.mapviews.behaviors

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.directions.TrackDirectionData
import app.data.ActionCallback
import com.dalsatix.locations.Track

class MenuActionHandler(
    @JvmField val handler: MapBehavior,
    @JvmField val action: Any?,
    @JvmField val data: Int
) : ActionCallback, PopupMenu.OnMenuItemClickListener {

    override fun execute2() {
        // Data 0 treats action as a Track and any other value as TrackDirectionData; either may be
        // null, and routing is deferred until the map fragment is ready.
        when (data) {
            0 -> {
                val behavior = handler as MainMapBehavior
                val track = action as Track?
                behavior.runWhenMapFragmentReady { behavior.startTurnByTurnRouting(track) }
            }

            else -> {
                val behavior = handler as MainMapBehavior
                val directionData = action as TrackDirectionData?
                behavior.runWhenMapFragmentReady { behavior.startTurnByTurnRouting(directionData) }
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        val behavior = handler as RoutePlanningBehavior
        // A null item throws here. The three mode items return setRoutingMode's result, and any
        // other id returns false.
        return when (item!!.itemId) {
            R.id.hiking_mode -> {
                behavior.setRoutingMode(RoutingMode.PEDESTRIAN)
            }

            R.id.driving_mode -> {
                behavior.setRoutingMode(RoutingMode.CAR)
            }

            R.id.straight_line_mode -> {
                behavior.setRoutingMode(RoutingMode.POINT_TO_POINT)
            }

            else -> {
                false
            }
        }
    }
}
