/*
 * Handles long clicks in an about-libraries list, dispatching on type. Types 0 to 2 cast target to
 * a LibraryItem and argument to a Context. They first offer the click to the global
 * LibsConfiguration listener, and open the author site, library site or license themselves only
 * when no listener consumed it. Any other type treats target as a fastadapter LongClickEventHook
 * and argument as the row's ViewHolder.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.aboutlibraries.LibsConfiguration
import com.mikepenz.aboutlibraries.ui.item.LibraryItem
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.R
import com.mikepenz.fastadapter.listeners.LongClickEventHook

// 0: author, 1: library website, 2: license, otherwise a long click event hook
class LibraryLongClickListener(
    val type: Int,
    val target: Any?,
    val argument: Any?
) : View.OnLongClickListener {

    /**
     * Types 0 to 2 always return true, because either the listener consumed the click or the
     * fallback action ran.
     */
    override fun onLongClick(view: View): Boolean {
        when (type) {
            0 -> {
                val item = target as LibraryItem
                // A missing listener counts as not consumed, so the default action runs.
                val consumed =
                    LibsConfiguration.listener?.onLibraryAuthorLongClicked(view, item.library) ?: false
                return if (!consumed) {
                    val ctx = argument as Context
                    item.openAuthorWebsite(ctx, item.library.authorWebsite)
                    true
                } else
                    consumed
            }
            1 -> {
                val item = target as LibraryItem
                val consumed =
                    LibsConfiguration.listener?.onLibraryContentLongClicked(view, item.library) ?: false
                return if (!consumed) {
                    val ctx = argument as Context
                    item.openLibraryWebsite(ctx, item.library.libraryWebsite)
                    true
                } else
                    consumed
            }
            2 -> {
                val item = target as LibraryItem
                val consumed =
                    LibsConfiguration.listener?.onLibraryBottomLongClicked(view, item.library) ?: false
                return if (!consumed) {
                    val ctx = argument as Context
                    // Unlike the other two cases, the license view also takes the item's g value.
                    item.openLicense(
                        ctx,
                        item.g,
                        item.library
                    )
                    true
                } else
                    consumed
            }
            else -> {
                var consumed = false
                val viewHolder = argument as RecyclerView.ViewHolder
                @Suppress("UNCHECKED_CAST")
                val fastAdapter = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter) as? FastAdapter<IItem<*>>
                if (fastAdapter != null) {
                    val position = fastAdapter.getHolderAdapterPosition(viewHolder)
                    // A holder that no longer has an adapter position is ignored, and the method
                    // returns false.
                    if (position != RecyclerView.NO_POSITION) {
                        val item = FastAdapter.getHolderAdapterItemTag<IItem<*>>(viewHolder)
                        if (item != null) {
                            // The hook decides whether the click is consumed, and its result is
                            // returned unchanged.
                            @Suppress("UNCHECKED_CAST")
                            consumed = (target as LongClickEventHook<IItem<*>>).onLongClick(
                                view,
                                position,
                                fastAdapter,
                                item
                            )
                        }
                    }
                }
                return consumed
            }
        }
    }
}
