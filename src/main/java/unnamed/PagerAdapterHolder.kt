/*
 * Holds a pager adapter and a mutable item list, exposed to Java as plain fields.
 */
package unnamed

import com.stfalcon.imageviewer.common.pager.RecyclingPagerAdapter

class PagerAdapterHolder(adapter: RecyclingPagerAdapter) {
    @JvmField
    val adapter: RecyclingPagerAdapter
    @JvmField
    val items: ArrayList<Any> = ArrayList()

    init {
        this.adapter = adapter
    }
}
