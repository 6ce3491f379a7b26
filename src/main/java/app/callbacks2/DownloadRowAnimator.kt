package app.callbacks2

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/*
DownloadRowAnimator is an item animator for the download rows that always reuses the updated view holder
 */
class DownloadRowAnimator(private val mode: Int) : DefaultItemAnimator() {
    /**
     * Reusing the holder keeps change animations on one view, not two.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
}
