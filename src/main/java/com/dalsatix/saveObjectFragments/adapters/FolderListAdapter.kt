/*
 * Shows a list of folders, each row with its name and six sub-item counts, and lets the user pick
 * at most one folder through the row's checkbox. The chosen folder is kept twice: parentId holds
 * its id and selectedPosition holds its row index, and binding re-derives the index from the id
 * whenever the row with that id is bound. A checkbox click updates both, rebinds every row so only
 * one box stays checked, and then passes the folder id to itemClick; updateList recomputes the
 * index for a new list.
 */
package com.dalsatix.saveObjectFragments.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalsatix.R
import com.dalsatix.locations.Folder

class FolderListAdapter(
        private var folders: List<Folder>,
        internal var parentId: Long,
        val itemClick: (Long) -> Unit
) :
    RecyclerView.Adapter<FolderListAdapter.ViewHolder>() {


    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.line1)
        val folderCountView: TextView = view.findViewById(R.id.folder_count)
        val trackCountView: TextView = view.findViewById(R.id.track_count)
        val waypointCountView: TextView = view.findViewById(R.id.waypoint_count)
        val mapCountView: TextView = view.findViewById(R.id.map_count)
        val photoCountView: TextView = view.findViewById(R.id.camera_count)
        val routeCountView: TextView = view.findViewById(R.id.route_count)
        val checkBox: CheckBox = view.findViewById(R.id.checkBox)
    }

    /**
     * -1 means no row is selected; any other value is compared with each row's
     * bindingAdapterPosition to decide its checkbox state.
     */
    internal var selectedPosition: Int = -1

    override fun getItemCount(): Int {
        return folders.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val folder = folders[position]

        val subItems = folder.countSubItems
        holder.folderCountView.text = subItems.childCount.toString()
        holder.trackCountView.text = subItems.trackCount.toString()
        holder.mapCountView.text = subItems.mapCount.toString()
        holder.routeCountView.text = subItems.routeCount.toString()
        holder.waypointCountView.text = subItems.waypointCount.toString()
        holder.photoCountView.text = subItems.photoCount.toString()

        holder.title.text = folder.name

        // Rows can be bound in any order, so the selected index follows parentId once the matching
        // row is bound; e.g. parentId 7 on the folder at row 3 gives selectedPosition 3.
        if (parentId == folder.id) {
            selectedPosition = holder.bindingAdapterPosition
        }

        // Both branches set the checkbox explicitly because a recycled holder keeps the checked
        // state of the row it showed before.
        if (selectedPosition == -1) {
            holder.checkBox.isChecked = false
        } else {
            holder.checkBox.isChecked =
                selectedPosition == holder.bindingAdapterPosition
        }

        // Records this row and its folder (the rebind re-selects the row matching parentId),
        // rebinds every row so the previously checked box clears, then reports the folder id.
        holder.checkBox.setOnClickListener {
            selectedPosition = holder.bindingAdapterPosition
            parentId = folder.id
            notifyDataSetChanged()
            itemClick(folder.id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.folder_selection_item, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * selectedPosition is an index, so it is recomputed from parentId when the list is replaced.
     */
    fun updateList(f: List<Folder>) {
        folders = f
        selectedPosition = folders.indexOfFirst { it.id == parentId }
        notifyDataSetChanged()
    }
}
