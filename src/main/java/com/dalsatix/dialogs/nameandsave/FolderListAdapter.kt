/*
 * Shows folders in a RecyclerView, binding each row's name and six per-type item counts and
 * passing row taps to the caller's callback. updateList replaces the whole list and redraws every
 * row.
 */
package com.dalsatix.dialogs.nameandsave

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.R
import com.dalsatix.locations.Folder

/**
 * itemClick receives the Folder bound to the tapped row.
 */
class FolderListAdapter(
    private var folders: List<Folder>,
    val itemClick: (Folder) -> Unit
) :
    RecyclerView.Adapter<FolderListAdapter.ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder and null before the first holder is created.
     */
    private var context: Context? = null

    override fun getItemCount(): Int {
        return folders.size
    }

    fun updateList(f:List<Folder>){
        // The new list is kept by reference, not copied, and every visible row is rebound without
        // item animations.
        this.folders = f
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val folder = folders[position]

        val count = folder.countSubItems
        holder.folderCountView.text = count.childCount.toString()
        holder.trackCountView.text = count.trackCount.toString()
        holder.mapCountView.text = count.mapCount.toString()
        holder.routeCountView.text = count.routeCount.toString()
        holder.waypointCountView.text = count.waypointCount.toString()
        holder.photoCountView.text = count.photoCount.toString()

        holder.title.text = folder.name

        // These views are hidden on every bind, so a recycled holder never shows them.
        holder.rightControls.visibility = View.GONE
        holder.icon.visibility = View.GONE

        // A fresh listener is set on each bind, so a recycled row reports the folder it now shows.
        holder.itemView.setOnClickListener { itemClick.invoke(folder) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.list_item_folder, parent, false)
        return ViewHolder(view)
    }

    /**
     * Each child view is looked up once, when the holder is created, so binding only sets values.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.line1)

        val icon: ImageView = view.findViewById(R.id.icon)

        val folderCountView: TextView = view.findViewById(R.id.folder_count)
        val trackCountView: TextView = view.findViewById(R.id.track_count)
        val waypointCountView: TextView = view.findViewById(R.id.waypoint_count)
        val mapCountView: TextView = view.findViewById(R.id.map_count)
        val photoCountView: TextView = view.findViewById(R.id.camera_count)
        val routeCountView: TextView = view.findViewById(R.id.route_count)
        val rightControls: LinearLayout = view.findViewById(R.id.right_controls)
    }
}
