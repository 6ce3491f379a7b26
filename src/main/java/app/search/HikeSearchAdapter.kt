/*
 * Shows hike search results under a single header row in a RecyclerView. Row 0 uses the header
 * layout. Each later row binds items[position - 1] to the result layout, with both click targets
 * and that hike's element state. All rows use SearchResultViewHolder, built with
 * subscriptionManager and viewModel, so these lateinit fields must be set before the first row is
 * created.
 */
package app.search

import android.location.Location
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.HikeElementItemBinding
import app.databinding.TextViewBinding
import app.elementpage.ElementNavigator
import app.elements.PublicObjectActions
import app.subscription.SubscriptionManager
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.ElementModel
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import platform.AnalyticsController

class HikeSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        @JvmField
        val log: Logger = LoggerFactory.getLogger(HikeSearchAdapter::class.java)
    }

    lateinit var navigator : ElementNavigator
    lateinit var actions : PublicObjectActions
    lateinit var viewModel: ContactSupportViewModel
    lateinit var analytics: AnalyticsController
    lateinit var subscriptionManager: SubscriptionManager

    var lastLocation: Location? = null
    val items = ArrayList<ElementModel>()

    // Position 0 is the header, every later position is a result.
    override fun getItemViewType(position: Int): Int = if (position > 0) 1 else 0

    /**
     * There is no header when there are no results. With 3 items the count is 4, and row 2 shows
     * items[1].
     */
    override fun getItemCount() = if (items.isNotEmpty()) items.size + 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SearchResultViewHolder
        // The header row binds nothing.
        if (position > 0) {
            val hike = items[position - 1]
            val lastLoc = lastLocation
            val binding = holder.binding
            if (binding != null) {
                // The same listener type serves both targets, told apart by 0 and 1.
                binding.resultCard.setOnClickListener(SearchResultClickListener(holder, hike, 0))
                binding.actionButton.setOnClickListener(SearchResultClickListener(holder, hike, 1))
                // Cleared before loading so a recycled holder never binds the previous hike's
                // state; whatever loadElementState leaves in it is bound below.
                holder.elementState = null
                holder.viewModel.loadElementState(hike, holder)
                binding.setVariable(10, hike)
                binding.setVariable(34, holder.elementState)
                binding.setVariable(36, lastLoc)
                // Applies the bindings now instead of on the next frame, so a recycled row does
                // not briefly show stale values.
                binding.executePendingBindings()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val binding: ViewDataBinding = when(viewType == 1) {
            true -> {
                val inflater = LayoutInflater.from(parent.context)
                DataBindingUtil.inflate<HikeElementItemBinding>(inflater, R.layout.layout_hike_search_result, parent, false)
            }
            false -> {
                val inflater = LayoutInflater.from(parent.context)
                DataBindingUtil.inflate<TextViewBinding>(inflater, R.layout.layout_hike_search_header, parent, false)
            }
        }
        return SearchResultViewHolder(this, binding, subscriptionManager, viewModel)
    }
}
