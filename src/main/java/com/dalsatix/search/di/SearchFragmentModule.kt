/*
 * Provides a new SearchListViewAdapter on every request, since the method is unscoped, built from
 * the application's main activity and the search list item layout.
 */
package com.dalsatix.search.di

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.search.SearchListViewAdapter
import dagger.Module
import dagger.Provides

@Module
class SearchFragmentModule {
    @Provides
    fun provideSearchListViewAdapter(): SearchListViewAdapter =
        SearchListViewAdapter(
            MapApplication.getInstance().getMainActivity(),
            R.layout.search_listview_item
        )
}
