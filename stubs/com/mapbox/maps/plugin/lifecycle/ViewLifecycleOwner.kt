// Stand-in for the Mapbox Maps SDK v10 lifecycle plugin (not served here): a lifecycle owner for a map view.
package com.mapbox.maps.plugin.lifecycle

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class ViewLifecycleOwner(val view: View) : LifecycleOwner {
    override val lifecycle = LifecycleRegistry(this)
}
