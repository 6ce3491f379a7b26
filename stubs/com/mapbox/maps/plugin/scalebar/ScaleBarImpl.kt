// Stand-in for the Mapbox Maps SDK v10 scale bar plugin (not served here): a plain view.
package com.mapbox.maps.plugin.scalebar

import android.content.Context
import android.view.View

class ScaleBarImpl(context: Context) : View(context)
