/*
 * Shows a grid of icon tiles from a lazily supplied list and outlines the tile at
 * selectedPosition. The outline drawable is loaded when the adapter is attached to a RecyclerView.
 * Each tile's clicks go to a SwitchingClickListener that gets both the holder and this adapter.
 */
package app.ui.pickers

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconBinding
import com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel
import app.fragments.IconPickerFragment
import app.fragments.LoggerAndConfigSuppliers
import app.lazy.LazyFactory
import app.privacy.SwitchingClickListener
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.WaypointIcon

class IconPickerAdapter(
    val viewModel: EditWaypointViewModel,
    val clickListener: IconPickerFragment
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    init {
        LazyFactory.create(LoggerAndConfigSuppliers(5))
    }

    /**
     * The list is created on the first read of value. getItemCount and onBindViewHolder both need
     * it to be non-null.
     */
    @Suppress("UNCHECKED_CAST")
    val icons = LazyFactory.create<List<IconDisplayData?>?>(
        LoggerAndConfigSuppliers(6) as () -> List<IconDisplayData?>?
    )
    @Suppress("UNCHECKED_CAST")
    val defaultIcon = LazyFactory.create<WaypointIcon>(
        LoggerAndConfigSuppliers(7) as () -> WaypointIcon
    )

    // Track which icon is selected; -1 means no selection
    var selectedPosition = -1

    /**
     * Set in onAttachedToRecyclerView from the RecyclerView's context, and null before that.
     */
    var selectionForeground: Drawable? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        selectionForeground =
            recyclerView.getContext().getDrawable(R.drawable.roundrect_outline_selected)
    }

    override fun getItemCount(): Int {
        return icons.value!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = IconTileViewHolder(
            this,
            DataBindingUtil.inflate<IconBinding>(
                LayoutInflater.from(parent.context),
                R.layout.gaia_iconpicker_tile,
                parent,
                false
            )
        )

        // Attached once when the holder is created, not again on each bind.
        holder.itemView.setOnClickListener(SwitchingClickListener(11, holder,
            this))

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as IconTileViewHolder
        val data = icons.value!!.get(position)
        // A tile's outline changes only when its row is bound again.
        val selected = position == selectedPosition
        h.viewBinding.icon.setImageResource(data!!.resourceId)
        // Set or cleared on every bind because holders are reused. Without the null branch, a
        // reused tile would keep an old outline.
        h.itemView.setForeground(if (selected) h.owner.selectionForeground else null)
    }
}
