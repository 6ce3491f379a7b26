/*
 * One click listener serves several screens. The kind picks the branch and decides how the three
 * untyped arguments are cast, so callers must pass exactly the types that branch expects or a cast
 * throws. The branches open a donation link, toggle an endeavor button, trash a planned waypoint,
 * confirm a save from a bottom sheet, pick a parent folder and enable a map source. Each branch
 * reads state from the passed objects at click time and reports changes through their adapters,
 * view models or listeners.
 */
package unnamed

import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dalsatix.R
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.elementpages.toyota.CardViewElementRowDefinition
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.endeavors.EndeavorButtonAdapter
import com.dalsatix.endeavors.EndeavorListFactory
import com.dalsatix.locations.Folder
import com.dalsatix.locations.Waypoint
import com.dalsatix.mapbox.interaction.SegmentedLinePointFeature
import com.dalsatix.mapviews.behaviors.AreaPlanningBehavior
import com.dalsatix.routing.TurnByTurnRoutingBehavior
import com.dalsatix.saveObjectFragments.SaveObjectFragment
import com.dalsatix.saveObjectFragments.UserSaveableObjectType
import com.dalsatix.saveObjectFragments.adapters.FolderListAdapter
import com.dalsatix.saveObjectFragments.adapters.MapSourceInfoAdapter
import com.dalsatix.saveObjectFragments.utils.MapSourceRowInfo
import com.dalsatix.util.Connectivity
import com.dalsatix.util.mainActivity
import com.dalsatix.util.showDefaultToast

class ThreeArgClickListener(val first: Any?, val kind: Int, val second: Any?, val third: Any?) : View.OnClickListener {
  override fun onClick(view: View) {
    when (kind) {
      DONATE -> {
        val uri = first as Uri?
        val item = second as CardViewElementRowDefinition
        val element = third as ElementViewModel
        val context = view.context
        // A null link shows a generic error toast, yet the analytics event below is still tracked.
        if (uri == null) {
          context.showDefaultToast(R.string.error_unknown)
        } else {
          val intent = Intent(Intent.ACTION_VIEW)
          val builder = uri.buildUpon()
          // source=app is always appended. ruuid follows only when rivtId is non-null and
          // non-empty, so an empty id yields just source=app.
          builder.appendQueryParameter("source", "app")
          val rivt = item.accountController.rivtId
          if (rivt != null) {
            // an empty id is not sent
            val nonEmptyRivt = if (rivt.length > 0) rivt else null
            if (nonEmptyRivt != null) {
              builder.appendQueryParameter("ruuid", nonEmptyRivt)
            }
          }
          intent.data = builder.build()
          // Checking resolveActivity first avoids the ActivityNotFoundException from startActivity
          // and shows a toast instead.
          if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
          } else {
            context.showDefaultToast(R.string.trail_karma_no_browser)
          }
        }
        item.analyticsController.track(
            "Tap Sponsored Route Donate",
            mutableMapOf("trackId" to element.trackGuid.value, "name" to element.title.value))
      }
      SHOW_HIDE_ENDEAVOR -> {
        val endeavor = first as EndeavorListFactory.JsonStructuredEndeavor
        val adapter = second as EndeavorButtonAdapter
        val viewHolder = third as RecyclerView.ViewHolder
        // The flag is flipped before the listener is told, so the listener sees the new state. The
        // holder must be an EndeavorViewHolder.
        endeavor.pressed = !endeavor.pressed
        adapter.changeListener.onItemSelectionChanged(view.context, endeavor)
        (viewHolder as EndeavorButtonAdapter.EndeavorViewHolder).setButtonState(
            endeavor.pressed)
      }
      TRASH_WAYPOINT -> {
        val area = first as AlertDialog
        val areaPlanningBehavior = second as AreaPlanningBehavior
        val point = third as SegmentedLinePointFeature
        // The dialog is hidden before the view model removes the waypoint.
        area.hide()
        areaPlanningBehavior.viewModel.trashWaypoint(point)
      }
      SAVE_OBJECT_CONFIRM -> {
        val bsdf = first as BottomSheetDrawerFragment
        val dialog = second as SaveObjectFragment
        val saveObjectButton = third as Button
        val bsdfState = bsdf.state
        // Only an expanded sheet confirms the save. Any other state, including null, just expands
        // the sheet, so the first tap on a collapsed sheet only opens it.
        if (bsdfState != null && bsdfState == BottomSheetBehavior.STATE_EXPANDED) {
          if (dialog.viewModel.itemType === UserSaveableObjectType.TRACK) {
            val endeavor = dialog.viewModel.chosenEndeavorTitle.value as String?
            dialog.loggerLazy.value.error("endeavor in on click is $endeavor")
            // For tracks, a title still equal to the placeholder prompt means no endeavor was
            // chosen. A toast is shown, and nothing is hidden or saved.
            if (dialog.viewModel.chosenEndeavorTitle.value ==
                dialog.getString(R.string.name_and_save_dialog_choose_activity)) {
              val context = saveObjectButton.context
              if (context != null) {
                context.showDefaultToast(R.string.required_activity_error)
              }
              return
            }
          }
          // Order: the main map behavior is restored, then the sheet is hidden, then the save
          // starts.
          dialog.mainActivity.mapFragment.showMainMapBehavior()
          bsdf.hide(true)
          dialog.viewModel.saveObject()
          val downloadsStatus = dialog.viewModel.downloads
          // The offline toast appears only when downloads are pending and there is no connection.
          // The save has already started by then.
          if (downloadsStatus != null &&
              !downloadsStatus.isEmpty() &&
              !Connectivity.isConnected(dialog.app())) {
            val activity = dialog.activity
            if (activity != null) {
              activity.showDefaultToast(R.string.starting_download_offline_toast)
            }
          }
        } else {
          bsdf.expand()
        }
      }
      FOLDER -> {
        val adapter = first as FolderListAdapter
        val holder = second as FolderListAdapter.ViewHolder
        val folder = third as Folder
        // A checked box makes this folder the parent. An unchecked box gives -1, so unchecking
        // folder 7 sets parentId to -1.
        val newParentId = if (holder.checkBox.isChecked) folder.id else -1L
        adapter.parentId = newParentId
        adapter.itemClick.invoke(newParentId)
        // The previously selected row is redrawn before selectedPosition moves to this holder.
        // Clicking the already selected row skips both steps.
        if (adapter.selectedPosition != holder.bindingAdapterPosition) {
          adapter.notifyItemChanged(adapter.selectedPosition)
          adapter.selectedPosition = holder.bindingAdapterPosition
        }
      }
      else -> {
        val mapSourceRowInfo = first as MapSourceRowInfo
        val viewHolder = second as MapSourceInfoAdapter.MapSourceViewHolder
        val adapter = third as MapSourceInfoAdapter
        // The enabled flag is copied from the switch's current state, then the listener receives
        // the row.
        mapSourceRowInfo.enabled = viewHolder.enableSwitch.isChecked
        adapter.changeListener.onItemSelectionChanged(mapSourceRowInfo)
      }
    }
  }

  /**
   * These are the kind codes given at construction. Any kind without its own branch runs the map
   * source branch.
   */
  private companion object {
    const val DONATE = 0
    const val SHOW_HIDE_ENDEAVOR = 1
    const val TRASH_WAYPOINT = 2
    const val UNDO_WAYPOINT = 3
    const val SAVE_OBJECT_CONFIRM = 4
    const val FOLDER = 5
  }
}
