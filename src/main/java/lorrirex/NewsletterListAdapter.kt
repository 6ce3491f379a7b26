/*
 * Backs a RecyclerView with one of two row kinds, fixed by the constructor. Toggle cards are bound
 * from LorriRexType items, and feature rows are bound from ElementChildData items.
 * onCreateViewHolder and onBindViewHolder both branch on the same mode, so the holders they create
 * always match the binding path. The submitted items must also be of the type that mode expects.
 */
package lorrirex

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.databinding.ToggleStatusBinding
import app.elementpage2.CompletionListener
import app.elements2.ElementChildData
import app.feature.list.SimpleFeatureViewHolder
import app.search.DispatchingClickListener
import app.sections.ViewUtils
import app.selection.SelectionChangedListener
import app.ui2.WeatherDiffCallback

import com.dalsatix.activities.lorrirex.LorriRexType
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.notifications.NotificationCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shows either newsletter type cards (mode 0) or feature list items (mode 1),
 * depending on the constructor used.
 */
class NewsletterListAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {
    /**
     * Set to 0 by the SelectionChangedListener constructor and to 1 by the CompletionListener one;
     * both methods send any non-zero value down the feature-row path.
     */
    val mode: Int
    /**
     * Typed Any so one field serves both constructors; only the feature-row path casts it back, to
     * CompletionListener?.
     */
    val listener: Any?

    constructor(
        diffUtilItemCallback: DiffUtil.ItemCallback<Any>,
        clickListener: CompletionListener?,
    ) : super(diffUtilItemCallback) {
        mode = 1
        listener = clickListener
    }

    constructor(
        selectionChangedListener: SelectionChangedListener,
        diffUtilCallback: WeatherDiffCallback,
    ) : super(diffUtilCallback) {
        mode = 0
        listener = selectionChangedListener
    }

    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // In mode 0 every item must be a LorriRexType and every holder an
        // AddressViewHolder, or the casts throw.
        if (mode == 0) {
            holder as AddressViewHolder
            val type = getItem(position) as LorriRexType
            val binding = holder.binding
            binding.title.text = type.title
            val icon = binding.icon
            icon.setImageResource(type.iconResourceId)
            val selected = type.selected
            binding.setSelected(selected)
            // Selected cards use the on-accent text color and unselected ones the primary text
            // color; the same color tints the icon so text and icon always match.
            val color = ViewUtils.getThemeColor(
                if (selected) R.attr.textColorOnOutsideAccent else android.R.attr.textColorPrimary
            )
            binding.title.setTextColor(color)
            icon.imageTintList = ColorStateList.valueOf(color)
            // The click listener receives the bound item and this adapter.
            binding.root.setOnClickListener(DispatchingClickListener(10, type, this))
        } else {
            holder as SimpleFeatureViewHolder
            val item = currentList[position]
            val data = item as ElementChildData
            val title = holder.title
            val subtitle = holder.subtitle
            title?.text = data.title
            // A null or whitespace-only description hides the subtitle; otherwise it is made
            // visible again, which matters for a recycled row that was hidden before.
            if (data.description == null || data.description!!.isBlank()) subtitle?.visibility =
                View.GONE else {
                subtitle?.visibility = View.VISIBLE
                subtitle?.text = data.description
            }
            // The theme color is resolved here on the calling thread, then handed with the item
            // and holder to work launched on Dispatchers.Default in a new standalone scope.
            ViewUtils.getThemeColor(R.attr.colorOnSecondary).also { color ->
                CoroutineScope(Dispatchers.Default).launch(
                    block = NotificationCoroutine(data, color, holder, null, 2)
                )
            }
            // The indicator is shown only when the item's type is enabled.
            holder.interactionIndicator?.visibility =
                if (data.type.enabled) View.VISIBLE else View.GONE

            holder.itemView.setOnClickListener(
                DispatchingClickListener(
                    21,
                    holder,
                    data
                )
            )
        }
    }

    /**
     * viewType is not consulted; the row kind depends only on mode.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (mode) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = ToggleStatusBinding.inflate(inflater, parent, false)
                AddressViewHolder(binding)
            }

            else -> {
                val inflater = LayoutInflater.from(parent.context)
                // attachToRoot is false so the RecyclerView, not the inflater, adds the row to the
                // parent.
                val itemView = inflater.inflate(R.layout.feature_list_item, parent, false)!!
                SimpleFeatureViewHolder(itemView, listener as CompletionListener?)
            }
        }
}
