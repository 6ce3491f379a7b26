/*
 * Handles touches on a RecyclerView row by reading its FastAdapter and item from view tags and
 * checking that the adapter position is valid. It casts attachTarget to TouchAttachHandler, which
 * can throw. It always returns false, so the event is never consumed here.
 */
package app.ui.menu

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.android.gaiagps.pro.R
import fastadapter.FastAdapter
import fastadapter.TouchAttachHandler
import fastadapter.items.FastItem
import recycler.AttachListener

public class ItemTouchListener(
    val viewHolder: RecyclerView.ViewHolder,
    val attachTarget: AttachListener,
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // A missing tag or a tag of another type yields null, which skips straight to returning
        // false.
        val fastAdapter = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter) as? FastAdapter<*>
        if (fastAdapter != null) {
            //now when we know the item. lets call the onTouch
            val pos = viewHolder.getAdapterPosition()
            // Rows that are not bound to an adapter position are ignored.
            if (pos != RecyclerView.NO_POSITION) {
                val item = viewHolder.itemView?.getTag(R.id.fastadapter_item) as? FastItem<*>
                if (item != null) {
                    attachTarget as TouchAttachHandler
                    val extensions = fastAdapter.extensions.values.iterator()
                    if (extensions.hasNext()) {
                        extensions.next()
                        // Extensions of the expected type are never registered
                        throw ClassCastException()
                    }
                }
            }
        }
        return false
    }

}
