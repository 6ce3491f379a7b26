/*
 * Shows the route screen's list of track distances. When called with a list, it builds one row per
 * entry, up to six. Tapping a row pushes a turn-by-turn screen for that entry's track id. The list
 * is then set on the route screen's list builder, and the screen is asked to redraw. A null list
 * changes nothing.
 */
package com.dalsatix.services.carservice.screen

import androidx.car.app.CarContext
import androidx.car.app.model.ItemList

import com.dalsatix.services.carservice.TrackDistance

class RouteDistanceListLambda(
        val routeScreen: RouteScreen,
        val carContext: CarContext,
        val turnByTurnFactory: TurnByTurnScreen.Factory
) : (List<TrackDistance>?) -> Unit {
    override fun invoke(data: List<TrackDistance>?) {
        data?.let { trackList ->
            val listBuilder = ItemList.Builder().apply {
                // Only the first six entries become rows. A list of ten shows its first six, and a
                // list of two shows both.
                trackList.take(6)
                    .map { routeDistance ->
                        routeDistance.toRow(carContext)
                            .setOnClickListener {
                                routeScreen.screenManager.push(turnByTurnFactory.create(routeDistance.track.getId()))
                            }
                            .build()
                    }.forEach {
                        addItem(it)
                    }
            }
            routeScreen.routeListBuilder.setSingleList(listBuilder.build())
            routeScreen.invalidate()
        }
    }
}
