/*
 * Lists endeavor categories, and each row shows a title, an icon and a two-column grid of endeavor
 * buttons. Each bind gives the row's grid a new GridLayoutManager and a new
 * EndeavorButtonGridAdapter that share this view model, so button toggles reach it. Pressed state
 * lives on the endeavor constants, so a rebuilt grid redraws the same selections.
 */
package com.dalsatix.activities.onboarding.endevors

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.R
import com.dalsatix.activities.onboarding.endevors.EndeavorsOnboardingViewModel.ActivityCategory

class EndeavorCategoryListAdapter(
    private var categories: List<ActivityCategory>,
    private val viewModel: EndeavorsOnboardingViewModel,
) :
    RecyclerView.Adapter<EndeavorCategoryListAdapter.ViewHolder>() {
    var context: Context? = null

    override fun getItemCount(): Int {
        return categories.size
    }

    /**
     * Swaps in the new category list and rebinds every row, which rebuilds every nested grid from
     * the current pressed flags. No item-level diffing is done.
     */
    fun notifyGridButtonsPressed(newCategoryList: List<ActivityCategory>) {
        categories = newCategoryList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // Resources are resolved through the row's own view context rather than the adapter's
        // context field.
        val context = holder.itemView.context
        val categoryItem = categories[position]

        holder.categoryTitle.text = context.resources.getString(categoryItem.titleRes)
        holder.activityList.layoutManager = GridLayoutManager(context, 2)
        holder.activityList.adapter = EndeavorButtonGridAdapter(categoryItem.endeavors, viewModel)
        holder.categoryIcon.setImageDrawable(ResourcesCompat.getDrawable(context.resources, categoryItem.iconRes, context.theme))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(context)
                .inflate(
                    R.layout.endeavor_category_list_item,
                    parent,
                    false,
                )

        return ViewHolder(view)
    }

    /**
     * Looks up the title, icon and nested grid views once per inflated row, so binding does not
     * search the layout again.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val categoryTitle = view.findViewById<TextView>(R.id.category_title)
        val activityList = view.findViewById<RecyclerView>(R.id.activity_list)
        val categoryIcon = view.findViewById<ImageView>(R.id.category_icon)
    }
}
