// Stand-in for the Mapbox Maps SDK v10 attribution plugin (not served here): the dialog listing the map's attributions.
package com.mapbox.maps.plugin.attribution

import android.content.Context

class AttributionDialogManagerImpl(val context: Context)
