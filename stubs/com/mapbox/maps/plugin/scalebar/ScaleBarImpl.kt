// Stand-in for the Mapbox Maps SDK v10 scale bar plugin (not served here): a plain view holding the metres per pixel it is given.
package com.mapbox.maps.plugin.scalebar

import android.content.Context
import android.view.View

class ScaleBarImpl(context: Context) : View(context) {
    var distancePerPixel = 0f
        set(value) { field = value; requestLayout(); invalidate() }
    var enable = true
        set(value) { field = value; visibility = if (value) VISIBLE else GONE }
}
