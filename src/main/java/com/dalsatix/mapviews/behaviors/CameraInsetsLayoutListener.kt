/*
 * After the next layout of a view, fits the owner's camera to its coordinate bounds, padded by its
 * current edge insets combined with MapBehavior's default insets.
 */
package com.dalsatix.mapviews.behaviors

import android.view.View
import app.maps.EdgeInsetsUtils

class CameraInsetsLayoutListener(private val owner: LocationProviderUtils) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        p0: View,
        p1: Int,
        p2: Int,
        p3: Int,
        p4: Int,
        p5: Int,
        p6: Int,
        p7: Int,
        p8: Int
    ) {
        // Removed first, so the camera fit runs on one layout pass and not on every later resize.
        p0.removeOnLayoutChangeListener(this)
        val insets = owner.currentEdgeInsets()
        val insets2 = MapBehavior.DEFAULT_EDGE_INSETS
        val edgeInsets = EdgeInsetsUtils.combine(insets, insets2)
        val cameraForCoordinateBounds = owner.mapboxMap.cameraForCoordinateBounds(
            owner.coordinateBounds, edgeInsets
        )
        owner.moveCamera(cameraForCoordinateBounds, false)
    }
}
