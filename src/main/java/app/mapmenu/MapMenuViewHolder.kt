/*
 * Binds map menu rows by the type given at construction. Type 0 attaches one category listener to
 * the whole view of a button item. Every other type wires four image buttons of an entry item,
 * each to a CategorySelectionListener with its own index from 1 to 4.
 */
package app.mapmenu

import android.view.View
import android.widget.ImageView
import app.sections.ListItem
import app.sections.SectionViewHolder
import com.dalsatix.android.gaiagps.pro.R

class MapMenuViewHolder(val view: View, val type: Int) :
    SectionViewHolder(view, 0) {

    companion object {
        const val ROW_TYPE = 0
        const val BUTTON_TYPE = 0
    }

    override fun bind(item: ListItem) {
        when (type) {
            // In both branches, an item of an unexpected class leaves the view's listeners
            // unchanged.
            0 -> {
                if (item is ButtonSelectedCategoryItem) {
                    view.setOnClickListener(
                        CategorySelectionListener(item, 0)
                    )
                }
            }
            else -> {
                if (item is EntrySelectedCategoryItem) {
                    // The index passed with each button tells the shared listener class which
                    // category was tapped.
                    view.findViewById<ImageView>(R.id.hiking_button)
                        .setOnClickListener(CategorySelectionListener(item, 1))
                    view.findViewById<ImageView>(R.id.overlanding_button)
                        .setOnClickListener(CategorySelectionListener(item, 2))
                    view.findViewById<ImageView>(R.id.biking_button)
                        .setOnClickListener(CategorySelectionListener(item, 3))
                    view.findViewById<ImageView>(R.id.weather_button)
                        .setOnClickListener(CategorySelectionListener(item, 4))
                }
            }
        }
    }
}
