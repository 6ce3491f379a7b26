/*
 * Base holder for section rows; the adapter passes each row's item to bind.
 */
package app.sections

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: ListItem)
}
