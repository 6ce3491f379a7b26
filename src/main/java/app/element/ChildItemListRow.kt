/*
 * Shows the element view model's folder description list in a vertical RecyclerView. Each bind
 * creates a new adapter that shares one pool object held by the binder and receives the model's
 * pendingFolderUpdate. The list is refreshed through submitList whenever folderDescriptionLiveData
 * changes, but only when the binding has a lifecycle owner.
 */
package app.element

import lorrirex.NewsletterListAdapter
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import bindings.ChildItemListElementRowBinding
import com.dalsatix.android.gaiagps.pro.R
import elementpage.ElementViewModel
import app.ui2.WeatherDiffCallback

/**
 * Binder for the child items list row.
 * Displays the element's child items in a RecyclerView.
 */
class ChildItemListRow : BaseElementBinder() {

    /**
     * Created once per binder instance and handed to every adapter this binder creates.
     */
    private val viewPool = WeatherDiffCallback(0x9)

    override fun getLayoutId(): Int = R.layout.child_item_list_element_row

    override fun getViewType(): Int = 1028

    override fun bind(binding: ViewDataBinding, data: Any?) {
        require(binding is ChildItemListElementRowBinding) { "Failed requirement." }
        require(data is ElementViewModel) { "Failed requirement." }

        val pendingFolderItems = data.pendingFolderUpdate

        val adapter = NewsletterListAdapter(viewPool, pendingFolderItems)
        val recyclerView = binding.recyclerView
        recyclerView.adapter = adapter
        val context = binding.root.context
        recyclerView.layoutManager = LinearLayoutManager(context)

        // Without a lifecycle owner no observer is attached, so no list is ever submitted to the
        // adapter.
        binding.lifecycleOwner?.let { lifecycleOwner ->
            data.folderDescriptionLiveData.observe(lifecycleOwner) { adapter.submitList(it) }
        }
    }
}
