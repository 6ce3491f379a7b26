/*
 * Function object that fetches the MapPresetTileAdapter logger from LogUtil each time it is
 * invoked.
 */
package com.dalsatix.activities.mapmenu

import com.dalsatix.util.LogUtil

internal class MapPresetTileAdapterLogger : () -> Any? {
    override fun invoke(): Any? = LogUtil.getLogger(MapPresetTileAdapter::class.java)
    companion object {
        @JvmStatic val LOGGER_PROVIDER = MapPresetTileAdapterLogger()
    }
}
