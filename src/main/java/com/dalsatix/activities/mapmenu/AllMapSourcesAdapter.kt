/*
 * Supplies one section of a sectioned recycler list that shows map source categories, with one row
 * per entry in categories. getItem wraps each category in a ViewItem whose click handler builds a
 * DisplayMapSourceCategoryInfo. That handler navigates to the category's source list, passing
 * shared-element extras for the icon and the header title. ViewHolder.from inflates and prepares a
 * row, and bind fills it with the category's title, icon and source count and attaches the click.
 */
package com.dalsatix.activities.mapmenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import com.dalsatix.R
import com.dalsatix.mapSourceManager.MapSourceCategory
import com.dalsatix.uiUtil.BindableViewHolder
import com.dalsatix.uiUtil.RecyclerViewItem
import com.dalsatix.uiUtil.RecyclerViewSection
import com.dalsatix.uiUtil.SavedListRow
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class AllMapSourcesAdapter(
    private val navController: NavController,
    private val titleString: String,
    val categories: List<MapSourceCategory>
) :
    RecyclerViewSection<AllMapSourcesAdapter.ViewHolder, AllMapSourcesAdapter.ViewItem> {

    override val headerTitle: String
        get() = titleString

    class ViewItem(
        override val id: Long,
        val category: MapSourceCategory,
        val onClick: (category: MapSourceCategory) -> Unit
    ) : RecyclerViewItem()

    class ViewHolder(val row: SavedListRow, val view: View) : BindableViewHolder(view) {

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Inflated without attaching to parent, because the RecyclerView adds the row
                // itself.
                val view = layoutInflater.inflate(
                    R.layout.list_item_map_category, parent, false
                )
                val row = SavedListRow(view)
                row.setupDropdown(2, null)
                row.useCheckable = false
                return ViewHolder(row, view)
            }
        }

        private val logger: Logger by lazy { LoggerFactory.getLogger(ViewHolder::class.java) }

        override fun bind(item: RecyclerViewItem) {
            // Items of any other type are logged and the row is left as it was.
            if (item !is ViewItem) {
                logger.warn("item is not a ViewItem in map sources adapter")
                return
            }

            val category = item.category
            row.title = category.title
            // A null or empty URL uses iconResource unless it is -1, in which case the topo
            // drawable is used. A URL is loaded with iconResource passed alongside it.
            if (category.iconUrl.isNullOrEmpty()) {
                if (category.iconResource != -1) {
                    row.setIcon(category.iconResource)
                } else {
                    row.setIcon(R.drawable.topo)
                }
            } else {
                row.setIconUrl(category.iconUrl, category.iconResource)
            }
            row.summary =
                view.resources.getQuantityString(R.plurals.num_sources, category.sourceCount, category.sourceCount)
            view.setOnClickListener { item.onClick(category) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun getItem(index: Int): ViewItem {
        val category = categories[index]
        // The list index is used as the item id.
        return ViewItem(index.toLong(), category) {
            val categoryInfo = DisplayMapSourceCategoryInfo(
                categoryId = it.id,
                categoryName = it.title,
                categoryIcon = it.iconUrl?.let { url ->
                    MapLayerIcon.NetworkIcon(
                        iconUrl = url,
                        iconPlaceholder = it.iconResource
                    )
                } ?: MapLayerIcon.ResourceIcon(
                    iconId = it.iconResource,
                    fallbackIconId = R.drawable.topo
                )
            )

            navController.navigate(
                ExploreFragmentDirections.actionMapMenuToMapSourceList(categoryInfo),
                navigatorExtras = FragmentNavigatorExtras(
                    Pair(R.id.map_menu_select_layer_icon, categoryInfo.getTransitionName(R.id.map_menu_select_layer_icon)),
                    Pair(
                        R.id.map_menu_select_layer_header_title,
                        categoryInfo.getTransitionName(R.id.map_menu_select_layer_header_title)
                    ),
                )
            )
        }
    }

    override fun numItems(): Int {
        return categories.size
    }
}
