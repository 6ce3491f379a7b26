/*
 * Fragment-scoped child graph for the search screens, combining the adapter provider with the
 * SearchViewModel map binding. It fills the fields of four search fragments and of the list
 * adapter.
 */
package com.dalsatix.search.di

import com.dalsatix.activities.search.CategorySearchFragment
import com.dalsatix.activities.search.SearchCategoriesFragment
import com.dalsatix.activities.search.SearchFiltersFragment
import com.dalsatix.activities.search.SearchFragment
import com.dalsatix.di.FragmentScope
import com.dalsatix.search.SearchListViewAdapter
import dagger.Subcomponent

/**
 * Only bindings annotated with FragmentScope are shared here; the unscoped adapter provider still
 * makes a fresh instance each time.
 */
@FragmentScope
@Subcomponent(
    modules =
        [SearchFragmentModule::class,
        SearchFragmentBindingsModule::class,
        ])
interface SearchFragmentSubcomponent {
    fun inject(searchFragment: SearchFragment)
    fun inject(searchCategoriesFragment: SearchCategoriesFragment)
    fun inject(categorySearchFragment: CategorySearchFragment)
    fun inject(filterFragment: SearchFiltersFragment)
    fun inject(searchListViewAdapter: SearchListViewAdapter)
}
