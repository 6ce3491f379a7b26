package app.mapsource.base

import android.database.DatabaseUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import com.dalsatix.subscription.SubscriptionController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalsatix.paywall.PaywallTriggerSource
import app.mapmenu.MapSourceItem4
import app.sections.ListItem
import com.onesignal.inAppMessages.internal.j_2
import com.dalsatix.activities.MainActivity
import kotlinx.coroutines.launch
import com.google.android.material.switchmaterial.SwitchMaterial
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapDownloadController
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceCacheManager
import com.dalsatix.maps.MapSourceController
import javax.inject.Inject

class MapSourceViewHolder(val view: View) {
    val infoTouchTarget: View = view.findViewById(R.id.info_touch_target)
    val icon: ImageView = view.findViewById(R.id.icon)
    val premiumBadge: ImageView = view.findViewById(R.id.premium_badge)
    val line1: TextView = view.findViewById(R.id.line1)
    val line2: TextView = view.findViewById(R.id.line2)
    val toggleListener: CompoundButton.OnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
        val holder = this@MapSourceViewHolder
        val mapSource = holder.mapSource

        // A holder with no bound source ignores the toggle.
        if (mapSource != null) {
            // if a listener has been provided (from outside the holder) then allow
            // it to respond to the toggle
            holder.sourceAction?.apply {
                val item = this.b as ListItem // the thing the user clicked
                val mapSource = this.c as MapSource // source that was selected by user
                (item as MapSourceItem4).onToggled(mapSource, isChecked)
            }

            val activity: MainActivity = holder.app.mainActivity
            if (isChecked) {
                // Without dataset privileges, the paywall is shown and the switch is set
                // back to off.
                if (holder.subscriptionController.hasDatasetPrivileges(mapSource.subscriptionDataset)) {
                    val mapSourceController = holder.mapSourceController
                    // The tile download runs on the IO scope so that the UI thread is not
                    // blocked.
                    mapSourceController.appIoCoroutineScope.launch {
                        mapSourceController.downloadTilesForEntireCurrentMap(mapSource, false)
                    }
                } else {
                    activity.showPaywall(PaywallTriggerSource.PremiumLayer)
                    compoundButton.setChecked(false)
                }
            } else {
                val mapsProviderUtils = holder.mapsProviderUtils
                val sourceId = mapSource.legend
                // The legend is escaped with sqlEscapeString before being placed in the
                // SQL selection.
                val sources = mapsProviderUtils.queryMapSources(0, "SOURCE = " + DatabaseUtils.sqlEscapeString(sourceId), null)
                // Cached sources need confirmation before deletion. When none are cached,
                // the source is deleted straight away.
                if (!sources.isEmpty()) {
                    val builder = MaterialAlertDialogBuilder(activity)
                    builder.setTitle(R.string.confirm_delete)
                    // The message is formatted with the number of matching sources.
                    builder.setMessage(activity.getString(R.string.confirm_delete_map_source).format(sources.size))

                    builder.setPositiveButton(
                        R.string.delete,
                        j_2(
                            sources, holder, mapSource, 3
                        )
                    )
                    builder.setNegativeButton(
                        R.string.cancel,
                        com.onesignal.notifications.internal.registration.impl.b_2(compoundButton, 4)
                    )
                    // Dismissing the dialog without choosing sets the switch back to
                    // checked.
                    builder.setOnCancelListener(CancelDispatcher(compoundButton, 0))
                    builder.create().show()
                } else holder.mapSourceController.deleteSource(sourceId, true)
            }
        }
    }
    val enabledToggle: SwitchMaterial = view.findViewById(R.id.enabled_toggle)

    init {
        // Kotlin runs initializers in declaration order, so this block must stay below
        // enabledToggle.
        enabledToggle.setOnCheckedChangeListener(toggleListener)
    }

    var listener: MapDownloadController? = null
    var mapSource: MapSource? = null
    /**
     * These injected fields are read in the toggle handler. They must be injected before the first
     * toggle, or the handler throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var subscriptionController: SubscriptionController
    @Inject lateinit var mapSourceController: MapSourceController
    @Inject lateinit var mapsProviderUtils: MapSourceCacheManager
    @Inject lateinit var app: MapApplication

    /**
     * When null, toggles skip the external callback.
     */
    var sourceAction: androidx.car.app.notification.a_2? = null// noop default
}
