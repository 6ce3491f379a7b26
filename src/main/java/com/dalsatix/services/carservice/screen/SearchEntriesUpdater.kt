/*
 * Fills the search screen with one row per search entry, in the given order, clears its loading
 * state and invalidates it so the template is rebuilt. An empty list yields an empty item list.
 */
package com.dalsatix.services.carservice.screen

import androidx.car.app.model.ItemList
import com.dalsatix.services.carservice.SearchEntry

class SearchEntriesUpdater(
    val searchScreen: SearchScreen,
) : (List<SearchEntry>) -> Unit {
    override fun invoke(searchEntries: List<SearchEntry>) {
        searchScreen.searchBuilder.setLoading(false)
        val itemList = ItemList.Builder()
        searchEntries.map {
            searchScreen.rowFromSearchEntry(it).build()
        }.forEach {
            itemList.addItem(it)
        }
        searchScreen.searchBuilder.setItemList(itemList.build())
        searchScreen.invalidate()
    }
}
