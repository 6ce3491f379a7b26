package app.search4

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import app.auth.FunctionObserver
import app.compat.getParcelableCompat
import app.databinding.SearchBaseBinding
import app.search.SearchCategory
import com.dalsatix.activities.search.SearchCategoriesFragment
import com.dalsatix.android.gaiagps.pro.R
import org.slf4j.LoggerFactory

/**
 * A fragment displaying an embedded list of search results within the [SearchCategoriesFragment], grouped
 * by a single [SearchCategory]
 */
class CategorySearchResultsFragment : HiltFragmentBase() {
    companion object {
        private val LOG = LoggerFactory.getLogger(CategorySearchResultsFragment::class.java)
    }

    /**
     * The binding for this fragment's layout.
     */
    private lateinit var binding: SearchBaseBinding

    /**
     * Set in [onAttach] to the parent's live data search results for the category which is specified
     * as a fragment argument.
     */
    private var categoryAdapter: LiveData<List<BaseSearchResult>>? = null

    /**
     * Fetch our live data search results mapped to this category from the [SearchViewModel].
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)


        // Lookup the parent fragment (search categories fragment).
        val parentFragment: SearchCategoriesFragment? = parentFragment as? SearchCategoriesFragment

        // Fetch search category from arguments passed to this fragment.
        val category: SearchCategory? = arguments?.getParcelableCompat("searchCategory", SearchCategory::class.java)

        // Set the category adapter to a live data search result list mapped to this category.
        parentFragment?.let { p ->
            category?.let { c ->
                val adapter = p.viewModel.categorySearchResultsAdapters[c]
                categoryAdapter = adapter
            }
        }

        // A null adapter is only logged. The view is still created without an observer, so nothing
        // is submitted to the list.
        if (categoryAdapter == null) {
            LOG.warn("Unable to get adapter for category")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // Inflate the binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category_search, container, false)
        // The binding needs this so its own LiveData expressions update with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        categoryAdapter?.let {
            // Observing with the view lifecycle removes the observer when the view is destroyed,
            // so a recreated view does not stack observers. If binding.adapter is null, each
            // result list is dropped.
            it.observe(viewLifecycleOwner,
                       FunctionObserver { searchResults -> // Submit search results to the list.
                           binding.adapter?.submitList(searchResults)
                       })
        }


        return binding.root
    }

    /**
     * Overridden to hide the header.
     */
    override fun isHeaderVisible(): Boolean = false
    /**
     * Clearing here makes the next attach look the adapter up again rather than keep the old
     * reference.
     */
    override fun onDetach() {

        // Drop the reference to the search results.
        categoryAdapter = null

        super.onDetach()
    }
}
