package com.dalsatix.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.dalsatix.search.models.SearchResult
import com.dalsatix.search.repositories.SearchRepository
import javax.inject.Inject

/**
 * List adapter for search results; each row is inflated from the layout given at construction.
 * The repository is set by the search fragment subcomponent's inject().
 */
class SearchListViewAdapter(context: Context, private val resource: Int) :
    ArrayAdapter<SearchResult>(context, resource) {

    @Inject
    lateinit var searchRepository: SearchRepository

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
}
