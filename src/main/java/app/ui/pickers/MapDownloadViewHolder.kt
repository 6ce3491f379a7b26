/*
 * Holds the icon, name, size, tile-count and switch views of one map-download row, found once by
 * id when the holder is built so each bind reuses them.
 */
package app.ui.pickers

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.android.gaiagps.pro.R

class MapDownloadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val iconView: ImageView = itemView.findViewById<ImageView>(R.id.icon)
    val mapNameView: TextView = itemView.findViewById<TextView>(R.id.map_name)
    val sizeKbView: TextView = itemView.findViewById<TextView>(R.id.size_kb)
    val tileCountView: TextView = itemView.findViewById<TextView>(R.id.tile_count)
    val selectedSwitch: SwitchCompat = itemView.findViewById<SwitchCompat>(R.id.selected)
}
