/*
 * Looks up a map source row's child views once, at construction, and keeps the injected
 * controllers and the bound MapSource alongside them. The toggle switch is wired to a
 * CheckedChangeDispatcher built with kind 0, and that dispatcher takes no action for kind 0.
 */
package app.mapsource.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.subscription.SubscriptionManager
import com.google.android.material.switchmaterial.SwitchMaterial
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapDownloadController
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceCacheManager
import com.dalsatix.maps.MapSourceManager
import javax.inject.Inject

class MapSourceViewHolder(val view: View) {
    val infoTouchTarget: View = view.findViewById(R.id.info_touch_target)
    val icon: ImageView = view.findViewById(R.id.icon)
    val premiumBadge: ImageView = view.findViewById(R.id.premium_badge)
    val line1: TextView = view.findViewById(R.id.line1)
    val line2: TextView = view.findViewById(R.id.line2)
    val toggleListener: CheckedChangeDispatcher = CheckedChangeDispatcher(this, 0)
    val enabledToggle: SwitchMaterial = view.findViewById(R.id.enabled_toggle)

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below enabledToggle or it would read an unassigned field.
     */
    init {
        enabledToggle.setOnCheckedChangeListener(toggleListener)
    }

    var listener: MapDownloadController? = null
    var mapSource: MapSource? = null
    @Inject
    lateinit var subscriptionController: SubscriptionManager
    @Inject lateinit var mapSourceController: MapSourceManager
    @Inject lateinit var mapsProviderUtils: MapSourceCacheManager
    @Inject lateinit var app: MapApplication

    var sourceAction: androidx.car.app.notification.a_2? = null// noop default
}
