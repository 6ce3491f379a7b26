package com.dalsatix.uiUtil

import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * Base class for Kotlin compatible [BaseAdapter]s.
 */
abstract class KotlinBaseAdapter : BaseAdapter() {
    /**
     * Not implemented in KotlinBaseAdapter: Return null instead.
     *
     * @param position Ignored position.
     * @return Returns null.
     */
    override fun getItem(position: Int): Any? = null

    /**
     * Not implemented in KotlinBaseAdapter: Return 0 instead.
     *
     * @param position Ignored position.
     * @return Returns 0.
     */
    override fun getItemId(position: Int): Long = 0

    /**
     * See [BaseAdapter.getCount].
     *
     * @return Returns the number of items.
     */
    abstract override fun getCount(): Int

    /**
     * See [BaseAdapter.getView].
     *
     * @param position Position of item.
     * @param convertView Recycled view if available.
     * @param parent Parent view.
     * @return Returns the view created by the adapter.
     */
    abstract override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View

    /**
     * Unregisters the observer, ignoring null observers.
     *
     * @param observer The observer to unregister for data changes.
     */
    override fun unregisterDataSetObserver(observer: DataSetObserver?) {
        // A null observer is skipped instead of being passed to BaseAdapter, whose observable
        // throws on null. Registration is left as it is in BaseAdapter.
        observer?.let {
            super.unregisterDataSetObserver(it)
        }
    }
}
