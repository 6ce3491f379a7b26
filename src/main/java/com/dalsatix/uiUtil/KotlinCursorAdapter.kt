package com.dalsatix.uiUtil

import android.content.Context
import android.database.Cursor
import android.view.View
import android.view.ViewGroup
import android.widget.CursorAdapter

/**
 * Base class for Kotlin compatible [CursorAdapter]s.
 */
abstract class KotlinCursorAdapter : CursorAdapter {
    /**
     * See the [CursorAdapter] constructor taking flags.
     */
    constructor(context: Context?, cursor: Cursor?, flags: Int) : super(context, cursor, flags)

    /**
     * See the [CursorAdapter] constructor taking autoRequery.
     */
    constructor(context: Context?, cursor: Cursor?, autoRequery: Boolean) : super(context, cursor, autoRequery)

    /**
     * See [CursorAdapter.newView].
     *
     * @param context The context to create the view in.
     * @param cursor The cursor with data for the view.
     * @param parent The parent view of the new view.
     * @return The new view.
     */
    abstract override fun newView(
        context: Context?,
        cursor: Cursor?,
        parent: ViewGroup?,
    ): View?

    /**
     * See [CursorAdapter.bindView].
     *
     * @param view The view to bind.
     * @param context The context to bind the view in.
     * @param cursor The cursor to use for data.
     */
    abstract override fun bindView(
        view: View?,
        context: Context?,
        cursor: Cursor?,
    )

    /**
     * See [CursorAdapter.getView].
     *
     * @param position The position of the view being loaded.
     * @param convertView Recycled view.
     * @param parent The parent view.
     * @return The recycled, bound view for the given position.
     */
    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?,
    ): View? = super.getView(position, convertView, parent)
}
