/*
 * A cursor-backed list section for map sources. Each cursor row is read into a MapSource and
 * wrapped in a MapSourceItem that carries the row id. Each view holder inflates the common row
 * layout with its enabled toggle hidden. The section title comes from the fragment's string
 * resources.
 */
package app.mapmenu

import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.sections.CursorSection
import app.sections.ListItem
import app.sections.SectionAdapter
import app.sections.SectionViewHolder
import com.dalsatix.activities.mapmenu.MapMenuFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceManager

class MapSourceSection(
    private val mapSourceController: MapSourceManager,
    private val callbacks: MapSourceCallbacks,
    private val fragment: MapMenuFragment,
    adapter: SectionAdapter
) : CursorSection(adapter) {

    override fun createItem(cursor: Cursor, id: Long): ListItem {
        val mapSource = MapSource(cursor)
        return MapSourceItem(callbacks, mapSource, id)
    }

    override fun createViewHolder(parent: ViewGroup): SectionViewHolder {
        val viewGroup = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_common, parent, false)
        val enabledToggle = viewGroup.findViewById<View>(R.id.enabled_toggle)
        // GONE hides the toggle and also frees its layout space, since map source rows have no
        // on/off state here.
        enabledToggle.visibility = View.GONE
        return ItemViewHolder(viewGroup, mapSourceController)
    }

    override fun getTitle(): String {
        // getString needs the fragment attached to a context, otherwise it throws
        // IllegalStateException.
        return fragment.getString(R.string.base_map_section_title)
    }
}
