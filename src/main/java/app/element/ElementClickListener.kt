package app.element

import android.animation.ObjectAnimator
import android.content.Intent
import android.view.View
import app.download.MapSourceRowInfo
import app.download2.MapDownloadViewModel
import com.dalsatix.routing.TurnByTurnRoutingBehavior
import com.dalsatix.paywall.PaywallTriggerSource
import app.ui.pickers.FolderSelectionAdapter
import app.ui.pickers.FolderViewHolder
import app.ui.pickers.MapDownloadAdapter
import app.ui.pickers.MapDownloadViewHolder
import com.google.android.material.button.MaterialButton
import com.dalsatix.locations.Folder
import com.dalsatix.locations.Waypoint
import com.dalsatix.paywall.PurchaseSubscriptionActivity
import com.dalsatix.paywall.RouteBuilderPaywallDrawer

/**
 * Shared click listener for several element rows; [type] selects which action runs.
 */
class ElementClickListener(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val type: Int
) : View.OnClickListener {

    /**
     * Each branch casts first, second and third to the types it expects for that type, so a
     * listener built with the wrong arguments throws ClassCastException on click, not at
     * construction.
     */
    override fun onClick(v: View) {
        when (type) {
            2 -> {
                val button = first as MaterialButton
                val source = second as PaywallTriggerSource
                val launchSub = third as RouteBuilderPaywallDrawer
                launchSub.purchaseLauncher.launch(Intent(button.context, PurchaseSubscriptionActivity::class.java).apply {
                    putExtra("source_extra", source.name)
                })
            }

            3 -> {
                (first as TurnByTurnRoutingBehavior).run {
                    val model = viewModel
                    val waypoint = second as Waypoint
                    // Clears syncAll before the waypoint leaves the pending set.
                    waypoint.syncAll = false
                    model.pendingUpdates.remove(waypoint)
                    // Reassigns the same collection so LiveData observers are notified of the
                    // removal.
                    model.distanceLiveData.value = model.pendingUpdates
                    (third as ObjectAnimator).run {
                        // Cancelling first lets a running animation restart from the beginning
                        // with no delay.
                        cancel()
                        setStartDelay(0)
                        start()
                    }
                }
            }

            4 -> {
                (first as FolderSelectionAdapter).run {
                    val holder = second as FolderViewHolder
                    val folder = third as Folder
                    // The folder id is used only when the checkbox is checked; otherwise -1 means
                    // no folder.
                    val id = holder.checkBox.takeIf { it.isChecked }?.run { folder.id } ?: -1L
                    selectedFolderId = id
                    itemClick(id)
                    // Clicking the already selected row changes nothing; otherwise the old row is
                    // redrawn and the new position recorded.
                    when (selectedPosition) {
                        holder.bindingAdapterPosition -> {}
                        else -> {
                            notifyItemChanged(selectedPosition)
                            selectedPosition = holder.bindingAdapterPosition
                        }
                    }
                }
            }

            else -> {
                first as MapSourceRowInfo
                (second as MapDownloadViewHolder).selectedSwitch.isChecked.let { isChecked ->
                    (third as MapDownloadAdapter).run {
                        // The row's enabled flag mirrors the switch state read at click time.
                        first.enabled = isChecked
                        (changeListener as MapDownloadViewModel).updateDownloadInfo(first)
                    }
                }
            }
        }
    }
}
