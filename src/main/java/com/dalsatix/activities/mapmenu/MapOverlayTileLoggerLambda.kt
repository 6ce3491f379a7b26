/*
 * Supplies the logger for MapOverlayTileAdapter when invoked.
 */
package com.dalsatix.activities.mapmenu

import com.dalsatix.util.LogUtil

object MapOverlayTileLoggerLambda : () -> Any {
    override fun invoke(): Any = LogUtil.getLogger(MapOverlayTileAdapter::class.java)
}
