package app.mapmenu

import android.view.View
import android.widget.TextView
import app.databinding.TwoButtonBinding
import app.mapsource.base.CheckedChangeDispatcher
import app.sections.CheckableItem
import app.sections.ListItem
import app.sections.SectionHeader
import app.sections.SectionViewHolder
import com.google.android.material.switchmaterial.SwitchMaterial
import com.dalsatix.android.gaiagps.pro.R

/**
 * View holder for two-button rows, switch rows and section headers, chosen by [viewType].
 */
class MixedRowViewHolder : SectionViewHolder {

    /**
     * viewType is fixed at construction. bind casts firstView and secondView according to it, so a
     * mismatch throws ClassCastException.
     */
    val viewType: Int

    /**
     * The binding of a two-button row, the title of a switch row, or the root view of a header.
     */
    val firstView: Any

    /**
     * The listener of a two-button row, the switch of a switch row, or the title of a header.
     */
    val secondView: Any

    /**
     * Any viewType except VIEW_TYPE_HEADER looks up title and toggle_switch, so the layout must
     * contain both.
     */
    constructor(itemView: View, viewType: Int) : super(itemView) {
        this.viewType = viewType
        when (viewType) {
            VIEW_TYPE_HEADER -> {
                firstView = itemView
                secondView = itemView.findViewById<TextView>(R.id.list_header_title)
            }
            else -> {
                firstView = itemView.findViewById<TextView>(R.id.title)
                secondView = itemView.findViewById<SwitchMaterial>(R.id.toggle_switch)
            }
        }
    }

    /**
     * This constructor always yields VIEW_TYPE_SOURCES_LIST.
     */
    constructor(binding: TwoButtonBinding, listener: MapMenuFragmentHolder) : super(binding.root) {
        viewType = VIEW_TYPE_SOURCES_LIST
        firstView = binding
        secondView = listener
    }

    /**
     * Binds the item to the views of this holder's view type.
     */
    override fun bind(item: ListItem) {
        when (viewType) {
            VIEW_TYPE_SOURCES_LIST -> {
                val holder = firstView as TwoButtonBinding
                // Each button gets its own NavClickListener: 0 for the second button, 1 for the
                // first.
                holder.secondButton.setOnClickListener(NavClickListener(this, 0))
                holder.firstButton.setOnClickListener(NavClickListener(this, 1))
            }
            VIEW_TYPE_SOURCE -> {
                val toggle = secondView as SwitchMaterial
                val label = firstView as TextView
                // An item that is not a CheckableItem leaves the views as they were.
                when (item) {
                    is CheckableItem -> {
                        label.text = item.title
                        // setLabelFor lets accessibility services announce the title as the
                        // switch's label.
                        label.setLabelFor(toggle.id)
                        toggle.isChecked = item.checked
                        val switchChecked = CheckedChangeDispatcher(item, 1)
                        // The listener is replaced on every bind, so a recycled row does not keep
                        // the previous item's listener.
                        toggle.setOnCheckedChangeListener(switchChecked)
                    }
                }
            }
            else -> {
                val title = secondView as TextView
                if (item is SectionHeader) {
                    val headerTitle: String = item.title
                    // Wraps the header title in section_title_content_description for
                    // accessibility services.
                    val contentDescription: CharSequence = (firstView as View).resources.getString(
                            R.string.section_title_content_description,
                            headerTitle
                    )

                    title.text = headerTitle
                    title.contentDescription = contentDescription
                }
            }
        }
    }

    /**
     * Callers pass these values in, e.g. LayerSearchAdapter passes 1, so the numbers must stay
     * stable.
     */
    companion object {
        private const val VIEW_TYPE_HEADER = 2

        private const val VIEW_TYPE_SOURCES_LIST = 0
        private const val VIEW_TYPE_SOURCE = 1
    }
}
