/*
 * When the stat picker list stops scrolling, places a new copy of the stat at the settled position
 * into one slot of the map stat bar. The slot comes from indexedStatView.index. The changed list
 * is saved, the bar is laid out again unless addRoutingStatView returns true, and the fragment is
 * notified.
 */
package com.dalsatix.statViews

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class StatViewScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val allStatViews: List<StatView?>,
    private val statBarFragment: MapStatBarFragment,
    private val indexedStatView: IndexedStatView,
) : RecyclerView.OnScrollListener() {
    /**
     * Starts at -1, which the range check rejects anyway, so the first valid settled position is
     * always handled.
     */
    private var lastPosition = -1

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE)
            return

        // A value equal to lastPosition returns early, so settling again on the same item changes
        // nothing.
        val firstVisibleItemPosition = layoutManager.a1()
            .takeIf { it != lastPosition } ?: return

        if (firstVisibleItemPosition > allStatViews.size || firstVisibleItemPosition < 0)
            return

        lastPosition = firstVisibleItemPosition

        val selectedStatView = allStatViews[firstVisibleItemPosition]

        val indexToReplace = indexedStatView.index

        if (selectedStatView == null) {
            return
        }

        // This runs only when base stat views exist and the slot index lies within them; otherwise
        // the selection is dropped. The slot receives the result of newInstance, not the picker's
        // own object.
        statBarFragment.baseStatViews?.takeIf { indexToReplace < it.size }?.run {
            val newStatView = selectedStatView.newInstance(statBarFragment.useNarrowLayout)!!

            this[indexToReplace] = newStatView
            statBarFragment.saveStatClasses(this)
            if (!statBarFragment.addRoutingStatView()) {
                statBarFragment.layoutStatViews(this)
            }
            statBarFragment.notifyStatViewsChanged()
        }
    }
}
