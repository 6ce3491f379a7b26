/*
 * Supplies ViewPager pages that each show one tile image in an editable image view, reusing page
 * holders kept in one batch. instantiateItem takes an inactive holder or makes a new one, binds
 * the image for the position and restores any saved view state, and destroyItem marks the holder
 * inactive so it can be reused. saveState stores the view hierarchy of each active holder under
 * its position, and restoreState reloads that map for later pages.
 */
package app.pager

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.imageview.AreaEditor
import app.support.SuspendFunction
import app.ui3.ViewHelper
import app.viewer.Batch
import java.util.ConcurrentModificationException

class ImagePagerAdapter(
    val context: Context,
    private val images: List<TileImageDescriptor>,
    val binder: ViewHelper,
    val enabled: Boolean
) : PagerAdapter() {
    /**
     * The code shown only ever uses key 0, so all holders sit in a single batch.
     */
    private val holders = SparseArray<Batch>()
    private val activeItems = ArrayList<PagerHolder>()
    /**
     * Maps page position to a Bundle whose key "a" holds that page's view hierarchy state;
     * restoreState replaces the whole map.
     */
    private var savedStates = SparseArray<Parcelable>()

    /**
     * Returning POSITION_NONE makes the pager drop and recreate every page when the data set
     * changes.
     */
    override fun getItemPosition(any: Any): Int = POSITION_NONE

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, any: Any): Boolean =
        any is PagerHolder && any.view === view

    override fun instantiateItem(viewPager: ViewGroup, position: Int): Any {
        var batch = holders.get(0)
        if (batch == null) {
            batch = Batch(this)
            holders.put(0, batch)
        }
        val itemViews = batch.items
        // Reuse an inactive holder, or create a new one
        val holder = itemViews.firstOrNull { !it.active } ?: PagerHolder(
            this,
            AreaEditor(context).apply {
                isEnabled = enabled
                setOnViewDragListener(SuspendFunction(this))
            }
        ).also {
            activeItems.add(it)
            itemViews.add(it)
        }
        val view = holder.view
        holder.active = true
        holder.position = position
        viewPager.addView(view)
        holder.position = position
        binder.loadImage(holder.image, images[position])
        val restored = savedStates.get(position)
        // A missing entry, a non-Bundle value or a Bundle without "a" all leave the view state
        // untouched.
        val states = if (restored is Bundle && restored.containsKey("a")) {
            @Suppress("DEPRECATION")
            restored.getSparseParcelableArray<Parcelable>("a")
        } else {
            null
        }
        if (states != null) {
            view.restoreHierarchyState(states)
        }
        return holder
    }

    override fun destroyItem(viewPager: ViewGroup, position: Int, obj: Any) {
        if (obj is PagerHolder) {
            viewPager.removeView(obj.view)
            // Leaving the view attached to the holder lets instantiateItem reuse it for another
            // position.
            obj.active = false
        }
    }

    override fun restoreState(state: Parcelable?, classLoader: ClassLoader?) {
        if (state is Bundle) {
            state.classLoader = classLoader
            @Suppress("DEPRECATION")
            savedStates = state.getSparseParcelableArray("b") ?: SparseArray()
        }
    }

    override fun saveState(): Parcelable {
        val keys = ArrayList<PagerHolder>()
        val size = holders.size()
        for (index in 0..<size) {
            // Fails fast if the holder map changes size while it is being read.
            if (size != holders.size()) {
                throw ConcurrentModificationException()
            }
            keys += holders.valueAt(index)
                .items
                .filter { it.active }
        }
        // Entries for positions that are not active keep their earlier saved state, so state
        // survives pages that were destroyed.
        for (item in keys) {
            val states = SparseArray<Parcelable>().apply { item.view.saveHierarchyState(this) }
            savedStates.put(item.position, Bundle().apply { putSparseParcelableArray("a", states) })
        }
        return Bundle().apply { putSparseParcelableArray("b", savedStates) }
    }
}
