// Stand-in for StfalconImageViewer (not served here): the image pager and its adapter that reuses item views.
package com.stfalcon.imageviewer.common.pager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class MultiTouchViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    var isIdle = true; private set
    fun onPageScrollStateChanged(state: Int) { isIdle = state == SCROLL_STATE_IDLE }
}

abstract class RecyclingPagerAdapter : PagerAdapter() {
    abstract class ViewHolder(val itemView: View) { var position = -1 }
    private val free = ArrayList<ViewHolder>()
    abstract fun getItemCount(): Int
    abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    abstract fun onBindViewHolder(holder: ViewHolder, position: Int)
    override fun getCount() = getItemCount()
    override fun isViewFromObject(view: View, obj: Any) = obj is ViewHolder && obj.itemView === view
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val holder = if (free.isEmpty()) onCreateViewHolder(container, 0) else free.removeAt(free.size - 1)
        holder.position = position
        onBindViewHolder(holder, position)
        container.addView(holder.itemView)
        return holder
    }
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) { container.removeView((obj as ViewHolder).itemView); free.add(obj) }
}
