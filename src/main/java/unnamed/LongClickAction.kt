/*
 * Handles a long click in one of six ways chosen by kind, reading first and second as the objects
 * that branch needs. Kinds 0 to 3 open a map-source context menu or pass the item to an adapter's
 * long-press listener, and each of them always consumes the click. Kind 4 copies the clicked text
 * to the clipboard. Any other kind opens the map preset details when map packs are active.
 */
package unnamed

import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.mapmenu.DisplayMapPreset
import com.dalsatix.activities.mapmenu.MapOverlayTileAdapter
import com.dalsatix.activities.mapmenu.MapPresetTileAdapter
import com.dalsatix.activities.mapmenu.mappresets.DisplayMapOverlay
import com.dalsatix.downloads.DownloadCenterAdapter
import com.dalsatix.downloads.DownloadStatus
import com.dalsatix.maps.MapSource
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.uiUtil.RecyclerViewItem
import com.dalsatix.uiUtil.UIUtils

/**
 * first and second are untyped, and their real types depend on kind; a mismatch fails with
 * ClassCastException only when the click happens.
 */
class LongClickAction(val kind: Int,
                      val first: Any,
                      val second: Any
) :
   View.OnLongClickListener {

   override fun onLongClick(view: View): Boolean {
      return when (this.kind) {
         0 -> {
            val item = this.first as RecyclerViewItem
            val mapSource = this.second as MapSource
            PopupMenu(view.context, view)
               .apply {
                  inflate(R.menu.map_menu_context)
                  setOnMenuItemClickListener(MapSourceMenuItemClickListener(item, mapSource))
                  show()
               }
            true
         }
         1 -> {
            val adapter = this.first as MapOverlayTileAdapter
            val mapOverlay = this.second as DisplayMapOverlay
            adapter.onMapOverlaysUpdatedListener.onMapOverlayLongPress(mapOverlay.mapSource)
            true
         }
         2 -> {
            val adapter = this.first as MapPresetTileAdapter
            val mapPreset = this.second as DisplayMapPreset
            adapter.onMapPresetTileClickedListener.onMapPresetTileLongPressed(mapPreset.preset)
            true
         }
         3 -> {
            val adapter = this.first as DownloadCenterAdapter
            val downloadStatus = this.second as DownloadStatus
            adapter.onItemLongClickListener.onLongClick(downloadStatus)
            return true
         }
         4 -> {
            val textView = this.first as TextView
            val app = this.second as MapApplication
            // The copied text comes from the clicked view, not from textView, which only supplies
            // the context and is faded as feedback.
            val clickedView: TextView? = if (view is TextView) {
               view
            } else {
               null
            }
            var copiedText: String? = null
            if (clickedView != null) {
               copiedText = clickedView.text?.toString()
            }
            val clipboard = textView.context.getSystemService(ClipboardManager::class.java)
            // Returns false, leaving the click unconsumed, when there is no text to copy or no
            // clipboard service.
            if (copiedText == null || copiedText.length == 0 || clipboard == null) {
               false
            } else {
               // Fades textView from 25% to full opacity to show that the copy happened.
               ObjectAnimator.ofFloat(textView, View.ALPHA, 0.25f, 1.0f).start()
               // The clip label is the app name.
               clipboard.setPrimaryClip(
                  ClipData.newPlainText(app.getString(R.string.app_name), copiedText)
               )
               UIUtils.showDefaultLongToast(
                  app.getString(R.string.copied_to_clipboard, copiedText)
               )
               true
            }
         }
         else -> {
            // Every kind other than 0 to 4 reaches this branch.
            val behavior = this.first as MainMapBehavior
            val activity = this.second as MainActivity
            // The click is consumed only when map packs are active and the details are shown.
            if (behavior.settingsController.mapPacksIsActive()) {
               activity.showMapPresetDetails()
               true
            } else {
               false
            }
         }
      }
   }
}
