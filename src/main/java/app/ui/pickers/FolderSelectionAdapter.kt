/*
 * Lists folders with a checkbox and per-folder counts of subfolders, tracks, maps, routes,
 * waypoints and cameras. At most one checkbox is checked. The selection is keyed by folder id, and
 * each bind turns that id into the row position kept in selectedPosition. Checkbox taps go to an
 * ElementClickListener built with this adapter, the holder and the folder.
 */
package app.ui.pickers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.element.ElementClickListener
import app.folders.FolderItemClickListener
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Folder
import java.util.HashSet

class FolderSelectionAdapter(
    // Make this mutable
    public var folders: ArrayList<Folder?>,
    selectedFolderId: Long,
    val itemClick: FolderItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Copied from the constructor argument in init and compared with folder.id on each bind.
     */
    var selectedFolderId: Long = 0

    // use position as ID
    var selectedPosition = -1

    init {
        // Update our current folder ID
        this.selectedFolderId = selectedFolderId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.folder_selection_item, parent, false)
        return FolderViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as FolderViewHolder
        val folder = folders.get(position)

        // Counts are computed again on every bind, with a fresh HashSet each time.
        val stats = folder!!.collectStats(HashSet())
        holder.folderCountView.text = stats.folderCount.toString()
        holder.trackCountView.text = stats.trackCount.toString()
        holder.mapCountView.text = stats.mapCount.toString()
        holder.routeCountView.text = stats.routeCount.toString()
        holder.waypointCountView.text = stats.waypointCount.toString()
        holder.cameraCountView.text = stats.cameraCount.toString()

        holder.nameView.setText(folder.name)

        // Coming into view, set the value based on id not position
        if (selectedFolderId == folder.id) {
            // The checked row is found by folder id, not by position, so the check follows the
            // folder when the list changes.
            selectedPosition = holder.getBindingAdapterPosition()
        }
        val position = selectedPosition
        val checkBox = holder.checkBox
        // -1 means no folder has been matched yet, so every box is unchecked.
        if (position == -1) {
            checkBox.isChecked = false
        } else {
            // Only the row at selectedPosition is checked. For example, with selectedPosition 3,
            // rows 0 to 2 bind unchecked and row 3 binds checked.
            checkBox.isChecked = position == holder.getBindingAdapterPosition()
        }

        // The listener is replaced on every bind, so a recycled holder never keeps the previous
        // folder's listener.
        checkBox.setOnClickListener(
            ElementClickListener(
                this,
                holder,
                folder, 
                4
            )
        )
    }

    override fun getItemCount(): Int {
        return folders.size
    }
}
