/*
 * Caches the views of one folder_selection_item row: the name, six count labels and the checkbox.
 * They are looked up once when the holder is created, so binding does no view lookups.
 */
package app.ui.pickers

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.android.gaiagps.pro.R

class FolderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nameView: TextView = view.findViewById(R.id.line1)
    val folderCountView: TextView = view.findViewById(R.id.folder_count)
    val trackCountView: TextView = view.findViewById(R.id.track_count)
    val waypointCountView: TextView = view.findViewById(R.id.waypoint_count)
    val mapCountView: TextView = view.findViewById(R.id.map_count)
    val cameraCountView: TextView = view.findViewById(R.id.camera_count)
    val routeCountView: TextView = view.findViewById(R.id.route_count)
    val checkBox: CheckBox = view.findViewById(R.id.checkBox)
}
