package app.mapsource.base

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.database.DatabaseUtils
import android.widget.CompoundButton
import com.dalsatix.paywall.PaywallTriggerSource
import app.mapmenu.MapSourceItem4
import app.sections.CheckableItem
import app.sections.ListItem
import com.onesignal.inAppMessages.internal.j_2
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSource
import kotlinx.coroutines.launch

/**
 * [CompoundButton.OnCheckedChangeListener] that handles the event
 * according to [kind].
 */
class CheckedChangeDispatcher(
    private val target: Any,
    private val kind: Int
): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // kind fixes the type of target: 0 is MapSourceViewHolder, 1 is a ListItem that is also a
        // CheckableItem; any other kind does nothing. A mismatch throws ClassCastException.
        when (kind) {
            0 -> {
                // MapSourceViewHolder
                val holder = target as MapSourceViewHolder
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
            1 -> {
                val item = target as ListItem
                (item as CheckableItem).onCheck(isChecked)
            }
        }
    }
}
