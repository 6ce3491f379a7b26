/*
 * Binds a map source category entry row by wiring its four category image buttons to click
 * listeners that report the chosen category to the item.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import com.dalsatix.R
import com.dalsatix.uiUtil.BindableViewHolder
import com.dalsatix.uiUtil.RecyclerViewItem

class MapSourceCategoryViewHolder(val view: View) : BindableViewHolder(view) {
    override fun bind(item: RecyclerViewItem) {
        // Other item types are left unbound, so their views keep whatever listeners they had
        // before.
        if (item !is MapSourceCategoryEntryItem) return

        with(view) {
            findViewById<ImageView>(R.id.hiking_button).setOnClickListener(CategoryClickListener(item, 1))
            findViewById<ImageView>(R.id.overlanding_button).setOnClickListener(CategoryClickListener(item, 2))
            findViewById<ImageView>(R.id.biking_button).setOnClickListener(CategoryClickListener(item, 3))
            findViewById<ImageView>(R.id.weather_button).setOnClickListener(CategoryClickListener(item, 4))
        }
    }

    companion object

}
