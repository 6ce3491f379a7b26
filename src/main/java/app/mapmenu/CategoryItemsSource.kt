/*
 * Feeds a sectioned list one row per map source group, under a fixed title. Rows are inflated
 * common list items wrapped in a CategoryViewHolder. Each item pairs a category with a click
 * action built from that category and this source.
 */
package app.mapmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalsatix.android.gaiagps.pro.R
import app.mapsource.base.MapSourceGroup
import navigation.NavigationController
import app.elements2.CommonListRow
import app.sections.ListDataSource
import app.sections.ListItem
import app.sections.SectionViewHolder

public class CategoryItemsSource(
    val navController: NavigationController,
    private val titleString: String,
    private val categories: ArrayList<MapSourceGroup>
) : ListDataSource {

    public override val itemCount: Int
        get() = categories.size

    public override val title: String
        get() = titleString

    /**
     * Every call inflates a fresh row, which is configured and disabled before it is wrapped.
     */
    public override fun createViewHolder(parent: ViewGroup): SectionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_common, parent, false)
        val row = CommonListRow(view)
        row.configure(2, null)
        row.enabled = false
        return CategoryViewHolder(row, view)
    }

    /**
     * The position doubles as the stable id, so ids follow list order rather than the category
     * itself.
     */
    public override fun getItem(i: Int): ListItem {
        val category = categories[i]
        return CategoryItem(i.toLong(), category, androidx.lifecycle.j1_2(12, category, this))
    }
}
