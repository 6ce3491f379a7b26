/*
 * Forwards touches on a view inside a RecyclerView row to a FastAdapter TouchEventHook. It looks
 * up the row's adapter, adapter position and item from the view holder's tags before calling the
 * hook.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.R
import com.mikepenz.fastadapter.listeners.EventHook
import com.mikepenz.fastadapter.listeners.TouchEventHook

class FastAdapterTouchListener(private val eventHook: EventHook<*>, private val viewHolder: RecyclerView.ViewHolder): View.OnTouchListener {
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // The touch is not consumed when the holder has no FastAdapter tag, no adapter position
        // (NO_POSITION) or no item tag.
        val adapter = viewHolder.itemView.getTag(R.id.fastadapter_item_adapter) as? FastAdapter<IItem<*>> ?: return false
        val position = adapter.getHolderAdapterPosition(viewHolder)
        if (position == RecyclerView.NO_POSITION) return false
        val item = FastAdapter.getHolderAdapterItemTag<IItem<*>>(viewHolder) ?: return false
        // eventHook must be a TouchEventHook or this cast throws. The hook's return value decides
        // whether the touch is consumed.
        return (eventHook as TouchEventHook<IItem<*>>).onTouch(view, motionEvent, position, adapter, item)
    }
}
