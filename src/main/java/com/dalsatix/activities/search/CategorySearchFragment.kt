/*
 * Shows one search category's results inside a parent SearchCategoriesFragment. On attach it reads
 * the category from its arguments and asks the parent's view model for that category's live
 * adapter. The view created later observes that live value and hands each adapter to the data
 * binding. Detach drops the reference, so the view shows results only if it is created while the
 * fragment is attached.
 */
package com.dalsatix.activities.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.dalsatix.databinding.FragmentCategorySearchBinding
import com.dalsatix.search.CategorySearchResultsAdapter
import com.dalsatix.search.SearchCategory
import com.dalsatix.util.LogUtil
import dagger.hilt.android.AndroidEntryPoint
import org.slf4j.Logger

/**
 * Shows the search results for a single [SearchCategory].
 */
@AndroidEntryPoint
class CategorySearchFragment : Hilt_CategorySearchFragment() {
    internal lateinit var binding: FragmentCategorySearchBinding
    private var categorySearchResults: LiveData<*>? = null

    override fun isToolbarVisibleInDrawer() = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (parentFragment as? SearchCategoriesFragment)?.let { parent ->
            arguments?.let { bundle ->
                categorySearchResults = parent.viewModel.getCategorySearchResultsAdapter(
                    bundle.getSerializable(KEY_SEARCH_CATEGORY) as SearchCategory?
                )
            }
        }
        // Reached when the parent is not a SearchCategoriesFragment, the arguments are missing, or
        // the view model returns null; the view then shows no results.
        if (categorySearchResults == null) {
            logger.warn("Unable to get adapter for category")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCategorySearchBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // Each new results adapter of the category goes to the list, for the view's lifetime.
        categorySearchResults?.observe(viewLifecycleOwner) { binding.adapter = it as CategorySearchResultsAdapter? }
        return binding.root
    }

    override fun onDetach() {
        categorySearchResults = null
        super.onDetach()
    }

    companion object {
        /**
         * The argument stored under this key must be a serializable SearchCategory.
         */
        const val KEY_SEARCH_CATEGORY = "searchCategory"
        private val logger: Logger = LogUtil.getLogger(CategorySearchFragment::class.java)
    }
}
