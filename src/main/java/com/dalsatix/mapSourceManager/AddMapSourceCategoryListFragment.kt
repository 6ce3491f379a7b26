/*
 * A list screen inside a navigation dialog shows map source categories that have at least one
 * source, each with its title, an icon and a source count. The list is built once in onCreate from
 * the injected controller. Tapping a row builds a source list fragment for that category title and
 * pushes it onto the dialog. The dialog must first be handed in through setContainer, because the
 * click handler uses it. Each screen resume is reported to analytics.
 */
package com.dalsatix.mapSourceManager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.widget.Toolbar
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.DialogNavigationFragment
import com.dalsatix.activities.FragmentNavigationDialogFragment
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.maps.MapSourceController
import com.dalsatix.uiUtil.KotlinBaseAdapter
import com.dalsatix.uiUtil.SavedListRow
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AddMapSourceCategoryListFragment : Hilt_AddMapSourceCategoryListFragment(), DialogNavigationFragment {
    
    val app: MapApplication = MapApplication.getInstance()

    @Inject
    lateinit var mapSourceController: MapSourceController


    private lateinit var dialog: FragmentNavigationDialogFragment

    private lateinit var adapter: CategoryAdapter

    @Inject
    lateinit var analyticsController: AnalyticsController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Categories with a sourceCount of zero are dropped, and a null category list from the
        // controller becomes an empty list, so the adapter never sees null.
        val categories = mapSourceController.mapSourceCategories?.filter { it.sourceCount > 0} ?: emptyList()
        adapter = CategoryAdapter(categories)
        setListAdapter(adapter)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
        return inflater.inflate(R.layout.add_map_source_menu, container, false)
    }

    override fun getTitle(): String {
        return app.getString(R.string.map_source_categories)
    }

    override fun onListItemClick(l : ListView, v: View, position: kotlin.Int, id: Long) {
        // Row positions index directly into the adapter's filtered list, matching getItemId, which
        // returns the position.
        val category = adapter.categories[position]

        val fragment : AddMapSourceListFragment = AddMapSourceListFragment.newInstance(category.title)
        // The dialog field is lateinit, so a click before setContainer has run throws
        // UninitializedPropertyAccessException.
        fragment.setDialog(dialog)
        dialog.setFragment(fragment, true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks every menu item as handled, so none is passed on to other handlers.
        return true
    }

    override fun onResume() {
        super.onResume()
        analyticsController.trackScreen(app.mainActivity, "Map Menu Edit Dialog")
    }

    override fun setContainer(dialog: FragmentNavigationDialogFragment) {
        this.dialog = dialog
    }

    override fun inflateMenu(toolbar: Toolbar) {
        // No menu to inflate
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class CategoryAdapter(val categories: List<MapSourceCategory>) : KotlinBaseAdapter() {
        override fun getCount(): Int {
            return categories.size
        }

        override fun getItem(i: Int): Any? {
            return categories.get(i)
        }

        override fun getItemId(i: Int): Long {
            return i.toLong()
        }

        /**
         * Rows are recycled: a new row is inflated and its holder is stored as the view tag only
         * when no old view is given; otherwise the holder is read back from the tag.
         */
        override fun getView(i: Int, v: View?, parent: ViewGroup): View {
            var v = v
            var rowHolder: SavedListRow
            if (v == null) {
                v = LayoutInflater.from(app.themedContext)
                    .inflate(com.dalsatix.R.layout.list_item_check, parent, false)
                rowHolder = SavedListRow(v)
                v!!.setTag(rowHolder)
                rowHolder.setupDropdown(2, null)
                rowHolder.setUseCheckable(false)
            } else {
                rowHolder = v.getTag() as SavedListRow
            }
            val category = categories.get(i)
            rowHolder.setTitle(category.title)
            // A non-empty icon URL takes precedence. If the URL is null or "", a resource id other
            // than -1 is used; with -1 the old icon is cleared, so a recycled row does not keep
            // it.
            if ((category.iconUrl?.length ?: 0) > 0) {
                rowHolder.setIconUrl(category.iconUrl, category.iconResource)
            } else if (category.iconResource != -1) {
                rowHolder.setIcon(category.iconResource)
            } else {
                rowHolder.clearMainIcon()
            }
            // For a category with a sourceCount of 3, the summary reads "3 Sources".
            rowHolder.setSummary("${category.sourceCount} Sources")

            return v
        }
    }
}
