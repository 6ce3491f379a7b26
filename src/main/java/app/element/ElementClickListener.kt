/*
 * Routes clicks from several unrelated rows through one View.OnClickListener: the caller packs up
 * to three objects into first, second and third, and type decides how onClick casts them and which
 * action runs. Branch 0 opens a folder chooser for an element page, 1 opens a donation link and
 * logs it, 2 launches the subscription purchase screen, 3 drops a waypoint from pending updates
 * and restarts an animator, 4 records a folder selection, and any other type toggles a map
 * download source. The slots must hold the types the chosen branch casts to, or onClick throws
 * ClassCastException.
 */
package app.element

import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.ViewDataBinding
import app.callbacks.ViewModelCallback
import app.databinding.TextPairBinding
import app.download.MapSourceRowInfo
import app.download2.MapDownloadViewModel
import app.elementpage2.ElementPageViewModel
import app.gallery.TrailKarmaCardModel
import app.maneuver.TurnByTurnRoutingBehavior
import app.newsletter.AnalyticsButton
import app.ui.pickers.FolderSelectionAdapter
import app.ui.pickers.FolderViewHolder
import app.ui.pickers.MapDownloadAdapter
import app.ui.pickers.MapDownloadViewHolder
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.material.button.MaterialButton
import com.dalsatix.android.gaiagps.pro.R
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
     * Places the view model, uri and card model in the first, second and third slots with type 1,
     * which is the order branch 1 reads them in.
     */
    @Suppress("unused")
    constructor(uri: Uri?, cardModel: TrailKarmaCardModel, viewModel: Any?) : this(viewModel, uri, cardModel, 1)

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val delegate = second as FolderElementDelegate
                val binding = third as ViewDataBinding
                val value = (first as ElementPageViewModel).waypointElevationLiveData.value
                // Nothing happens while the live data has no value; the binding's root context
                // hosts the chooser, and ViewModelCallback wraps the same view model.
                if (value != null) {
                    delegate.folderUtil.chooseFolder(
                        (binding as TextPairBinding).root.context,
                        value,
                        {},
                        ViewModelCallback(first)
                    )
                }
            }

            1 -> {
                val uri = second as Uri?
                val cardModel = third as TrailKarmaCardModel
                if (uri == null) {
                    d4_2.S(R.string.error_unknown, v.context, false)
                } else {
                    val context = v.context
                    // Tags the link with source=app and, only when the account has a non-empty
                    // user uuid, with ruuid as well, so a uri with no query ends with
                    // ?source=app&ruuid=<uuid>.
                    val builder = uri.buildUpon().appendQueryParameter("source", "app")
                    cardModel.accountController.userUuid?.takeIf { it.isNotEmpty() }?.let {
                        builder.appendQueryParameter("ruuid", it)
                    }
                    d4_2.H(context, builder.build(), R.string.no_browser_handler_error)
                }
                // The donate event is tracked whether or not a uri was present.
                val viewModel = first as ElementPageViewModel
                cardModel.analyticsController.trackEvent(
                    "Tap Sponsored Route Donate",
                    mapOf("trackId" to viewModel.sponsorNameLiveData.value, "name" to viewModel.elementNameLiveData.value)
                )
            }

            2 -> {
                val button = first as MaterialButton
                val source = second as AnalyticsButton
                val launchSub = third as RouteBuilderPaywallDrawer
                // The AnalyticsButton's name travels as the "source_extra" extra of the launch
                // intent.
                launchSub.purchaseLauncher.launch(Intent(button.context, PurchaseSubscriptionActivity::class.java).apply {
                    putExtra("source_extra", source.name)
                })
            }

            3 -> {
                (first as TurnByTurnRoutingBehavior).run {
                    val model = viewModel
                    val waypoint = second as Waypoint
                    waypoint.syncAll = false
                    model.pendingUpdates.remove(waypoint)
                    // Reassigning the same collection makes the live data notify its observers of
                    // the removal.
                    model.distanceLiveData.value = model.pendingUpdates
                    (third as ObjectAnimator).run {
                        // Cancelling and clearing the start delay restarts the animation at once,
                        // whether it was running or still waiting to start.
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
                    // An unchecked box yields -1, so unticking a folder clears the selection
                    // rather than picking that folder.
                    val id = holder.checkBox.takeIf { it.isChecked }?.run { folder.id } ?: -1L
                    selectedFolderId = id
                    itemClick(id)
                    // When another row held the selection, that old row is refreshed before
                    // selectedPosition moves to this holder, so its check state can be redrawn;
                    // tapping the row that is already selected skips both steps.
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
                // Every type outside 0 to 4 lands here: the switch's current state becomes the
                // row's enabled flag before the view model recomputes the download info for that
                // row.
                first as MapSourceRowInfo
                (second as MapDownloadViewHolder).selectedSwitch.isChecked.let { isChecked ->
                    (third as MapDownloadAdapter).run {
                        first.enabled = isChecked
                        (changeListener as MapDownloadViewModel).updateDownloadInfo(first)
                    }
                }
            }
        }
    }
}
