/*
 * Holds one list item view and looks up its icon ImageView once, when the holder is created.
 */
package app.support2

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.android.gaiagps.pro.R

class IconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView = itemView.findViewById(R.id.grid_list_icon)
}
