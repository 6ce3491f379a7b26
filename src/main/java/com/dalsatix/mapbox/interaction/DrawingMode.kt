/*
 * Lists the drawing modes, each pairing a drawable with an activation string resource, and
 * converts a mode into the same-named constant of each Itly event's nested DrawingMode enum. Each
 * conversion builds a name with toConstantName and looks it up with valueOf in the target enum. A
 * mode therefore maps only if every event enum has a constant of exactly that name.
 */
package com.dalsatix.mapbox.interaction

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.dalsatix.R

import ly.iterative.itly.CancelAreaEdit
import ly.iterative.itly.CancelRouteEdit
import ly.iterative.itly.DeleteAreaPoint
import ly.iterative.itly.DeleteRoutePoint
import ly.iterative.itly.DrawAreaSegment
import ly.iterative.itly.DrawRouteSegment
import ly.iterative.itly.InsertAreaMidpoint
import ly.iterative.itly.InsertAreaPoint
import ly.iterative.itly.InsertRouteMidpoint
import ly.iterative.itly.InsertRoutePoint
import ly.iterative.itly.SaveArea
import ly.iterative.itly.SaveRoute
import ly.iterative.itly.SetDrawingMode
import ly.iterative.itly.SetRoutingMode
import ly.iterative.itly.UseRouteEditingTool

/**
 * Both properties are resource ids, so a new constant needs an icon and an activation message.
 */
enum class DrawingMode(
    @DrawableRes val drawableResId: Int,
    @StringRes val activatedStringResId: Int,
) {
    NONE(
        R.drawable.ic_point_route,
        R.string.p2p_draw_mode_activated,
    ),
    FREEHAND(
        R.drawable.ic_draw_route,
        R.string.freehand_draw_mode_activated,
    );

    /**
     * With no toString override this yields the constant name: FREEHAND gives "FREEHAND", and
     * uppercasing and dash replacement leave both current names unchanged.
     */
    fun toConstantName() = this.toString().uppercase().replace("-", "_")

    // Converts this mode to the same-named Itly event-specific nested DrawingMode enum.
    fun forCancelAreaEdit() = CancelAreaEdit.DrawingMode.valueOf(toConstantName())
    /**
     * valueOf throws IllegalArgumentException if the target enum lacks the name, so a constant
     * added here needs a match in every event enum below.
     */
    fun forCancelRouteEdit() = CancelRouteEdit.DrawingMode.valueOf(toConstantName())
    fun forDeleteAreaPoint() = DeleteAreaPoint.DrawingMode.valueOf(toConstantName())
    fun forDeleteRoutePoint() = DeleteRoutePoint.DrawingMode.valueOf(toConstantName())
    fun forDrawAreaSegment() = DrawAreaSegment.DrawingMode.valueOf(toConstantName())
    fun forDrawRouteSegment() = DrawRouteSegment.DrawingMode.valueOf(toConstantName())
    fun forInsertAreaMidpoint() = InsertAreaMidpoint.DrawingMode.valueOf(toConstantName())
    fun forInsertAreaPoint() = InsertAreaPoint.DrawingMode.valueOf(toConstantName())
    fun forInsertRouteMidpoint() = InsertRouteMidpoint.DrawingMode.valueOf(toConstantName())
    fun forInsertRoutePoint() = InsertRoutePoint.DrawingMode.valueOf(toConstantName())
    fun forSaveArea() = SaveArea.DrawingMode.valueOf(toConstantName())
    fun forSaveRoute() = SaveRoute.DrawingMode.valueOf(toConstantName())
    fun forSetDrawingMode() = SetDrawingMode.DrawingMode.valueOf(toConstantName())
    fun forSetRoutingMode() = SetRoutingMode.DrawingMode.valueOf(toConstantName())
    /**
     * Returns the nested UseRouteEditingTool.DrawingMode constant, not a value of this enum.
     */
    fun forUseRouteEditingTool() = UseRouteEditingTool.DrawingMode.valueOf(toConstantName())
}
