/*
 * Routes a view's long click to one of six behaviours chosen by kind, casting receiver and
 * argument to the types that behaviour needs. A mismatched pairing fails with a
 * ClassCastException. Kinds 2 to 4 and the default branch open a popup or navigate from a fragment
 * taken off the receiving adapter. Kind 1 acts through a DownloadCenterFragment. Kind 0 finds the
 * FastAdapter item through view tags.
 */
package app.ui.menu

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupMenu
import android.widget.PopupWindow
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.downloads.DownloadItem
import app.downloads.DownloadItemViewHolder
import app.mapmenu.DisplayMapPreset
import app.mapmenu.MapOverlayAdapter
import app.mapmenu.MapPresetMenuToPresetDetailsAction
import app.mapmenu.MapPresetMenuToSavedMapOverlayDetailsAction
import app.mapmenu.MapPresetTileAdapter
import app.mapmenu.MapSourceMenuListener
import app.mapsources.MapSourceAdapter
import app.navigation.NavigationUtils
import app.overlay.DisplayMapOverlay
import app.search.DispatchingClickListener
import app.util3.NavigationHelper
import com.amplitude.ampli.ampli
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.downloads.DownloadCenterFragment
import com.dalsatix.maps.MapSource
import emojipicker.EmojiPickerPopupController
import emojipicker.EmojiPickerPopupView
import emojipicker.EmojiViewHolder
import fastadapter.ClickAttachHandler
import fastadapter.FastAdapter
import fastadapter.items.FastItem
import math.MathUtils
import recycler.AttachListener

/**
 * Long-click listener shared by several views; [kind] selects the behaviour and
 * [receiver] and [argument] hold the values it works on.
 */
public class ItemLongClickListener(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?,
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // Only kind 0 returns false, leaving the long click unconsumed. Every other branch returns
        // true.
        when (kind) {
            0 -> {
                val viewHolder = receiver as RecyclerView.ViewHolder
                val attachTarget = argument as AttachListener
                // The adapter and the item are read from tags on itemView. If a tag is missing or
                // of another type, the safe cast gives null and the branch ends with false.
                val fastAdapter = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter) as? FastAdapter<*>
                if (fastAdapter != null) {
                    //now when we know the item. lets call the onLongClick
                    val pos = viewHolder.getAdapterPosition()
                    // A holder with no current adapter position is ignored instead of indexing the
                    // adapter with NO_POSITION.
                    if (pos != RecyclerView.NO_POSITION) {
                        val item = viewHolder.itemView?.getTag(R.id.fastadapter_item) as? FastItem<*>
                        if (item != null) {
                            // Throws ClassCastException if attachTarget is not a
                            // ClickAttachHandler.
                            attachTarget as ClickAttachHandler
                            if (fastAdapter.getItem(pos) != null) {
                                val extensions = fastAdapter.extensions.values.iterator()
                                if (extensions.hasNext()) {
                                    extensions.next()
                                    // Extensions of the expected type are never registered
                                    throw ClassCastException()
                                }
                            }
                        }
                    }
                }
                return false
            }
            1 -> {
                val holder = receiver as DownloadItemViewHolder
                val item = argument as DownloadItem
                val fragment = holder.adapter.listener as DownloadCenterFragment
                // Inactive downloads still return true, so the long click is consumed even though
                // no menu appears. contextMenuItem is set before showContextMenu so that the item
                // is already stored when the menu opens.
                if (item.isActive) {
                    fragment.contextMenuItem = item
                    fragment.activeDownloadRecyclerView.showContextMenu()
                }
                return true
            }
            2 -> {
                val adapter = receiver as MapSourceAdapter
                val source = argument as MapSource
                val context = view.context
                val menu = PopupMenu(context, view)
                menu.inflate(R.menu.map_menu_context)
                // The listener holds this adapter and source, so the chosen menu entry applies to
                // the long-pressed source.
                menu.setOnMenuItemClickListener(MapSourceMenuListener(adapter, source))
                menu.show()
                return true
            }
            3 -> {
                val adapter = receiver as MapOverlayAdapter
                val displayOverlay = argument as DisplayMapOverlay
                val listener = adapter.clickListener
                val overlay = displayOverlay.mapSource
                // Navigation starts from the fragment held by the adapter's click listener and
                // passes the overlay's mapSource to the details action.
                NavigationUtils.navigateSafely(
                    NavigationHelper.findNavController(listener.fragment),
                    MapPresetMenuToSavedMapOverlayDetailsAction(overlay)
                )
                return true
            }
            4 -> {
                val adapter = receiver as MapPresetTileAdapter
                val displayPreset = argument as DisplayMapPreset
                val listener = adapter.clickListener
                val preset = displayPreset.preset
                // The analytics event is sent before navigating, using the same preset id that the
                // details action receives.
                ampli.editMapPack(preset.id, preset.name)
                NavigationUtils.navigateSafely(
                    NavigationHelper.findNavController(listener.fragment),
                    MapPresetMenuToPresetDetailsAction(preset.id)
                )
                return true
            }
            else -> {
                val holder = receiver as EmojiViewHolder
                val context = argument as Context
                val emojiViewItem = holder.emojiViewItem
                val popupView = EmojiPickerPopupView(
                    context,
                    view,
                    emojiViewItem,
                    DispatchingClickListener(26, holder, view)
                )
                val controller = EmojiPickerPopupController()
                val popupWindow = PopupWindow(
                    popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    false
                )
                controller.popupWindow = popupWindow
                // The controller owning this PopupWindow is stored on the holder, so the holder
                // keeps a reference to the open popup.
                holder.popupViewController = controller
                // Center the popup horizontally above the clicked emoji
                val location = IntArray(2)
                view.getLocationInWindow(location)
                // With the view at window x 100, a view width of 40 and a popup width of 120, x =
                // 20 + 100 − 60 = 60, which centres the popup over the view. y puts the popup's
                // bottom edge at the view's top.
                val x = view.width / 2.0f + location[0] - popupView.getPopupViewWidth() / 2.0f
                val y = location[1] - popupView.getPopupViewHeight()
                popupWindow.setBackgroundDrawable(context.getDrawable(R.drawable.popup_view_rounded_background))
                popupWindow.isOutsideTouchable = true
                popupWindow.isTouchable = true
                popupWindow.animationStyle = R.style.VariantPopupAnimation
                popupWindow.elevation = view.context.resources
                    .getDimensionPixelSize(R.dimen.emoji_picker_popup_view_elevation).toFloat()
                try {
                    // NO_GRAVITY with window coordinates matches the origin used by
                    // getLocationInWindow above.
                    popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, MathUtils.roundToInt(x), y)
                } catch (e: WindowManager.BadTokenException) {
                    Toast.makeText(context, "Don't use EmojiPickerView inside a Popup", Toast.LENGTH_LONG).show()
                }
                return true
            }
        }
    }

}
