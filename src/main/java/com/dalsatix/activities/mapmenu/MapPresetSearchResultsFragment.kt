package com.dalsatix.activities.mapmenu

import com.dalsatix.activities.MainActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui2.WeatherDiffCallback
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.databinding.FragmentMapPresetSelectionBinding
import app.ui2.ActionClickListener
import insets.WindowInsetsUtil
import kotlinx.coroutines.launch
import listeners.QueryTextListener
import app.mapmenu.MapPresetAdapter
import app.mapmenu.PresetStore
import mapmenu.ResultsUpdateFunction
import androidx.lifecycle.Observer

class MapPresetSearchResultsFragment : Hilt_MapPresetSearchResultsFragment() {

    internal lateinit var binding: FragmentMapPresetSelectionBinding

    private var queryApplied = false

    private var searchQuery: String? = null

    private val viewModel: PresetStore by viewModels()

    // Falls back to the query passed in the arguments while none has been set
    private fun getCurrentQuery(): String =
        searchQuery ?: requireArguments().getString("initialQuery", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved query from a recreated fragment wins. On first creation, searchQuery is still
        // null, so this falls back to the "initialQuery" argument, or "" when that is absent.
        searchQuery = savedInstanceState?.getString("searchQuery") ?: getCurrentQuery()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_map_preset_selection,
                container,
                false
            )
        val mapPresetAdapter =
            MapPresetAdapter(WeatherDiffCallback(7), ActionClickListener(this, 13))
        binding.mapPresetsList.layoutManager = LinearLayoutManager(context)
        binding.mapPresetsList.adapter = mapPresetAdapter
        binding.mapPresetsList.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        val searchView = binding.searchView

        // Runs only when there is no query yet. post defers the call until the search view is
        // attached and laid out.
        if (getCurrentQuery().isEmpty() && !queryApplied) searchView.post(
            ResultsUpdateFunction(1, searchView, this)
        )
        // submit is false, and the listener is set only on the next line, so restoring the text
        // does not trigger a query callback.
        searchView.setQuery(getCurrentQuery(), false)
        searchView.setOnQueryTextListener(QueryTextListener(this, 18))
        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, so
        // recreating the view never stacks observers on the same store.
        viewModel.statusLiveData.observe(
            viewLifecycleOwner,
            Observer { list: List<*> ->
                // The list is shown from the top once the adapter has committed it.
                mapPresetAdapter.submitList(list.filterNotNull()) { binding.mapPresetsList.scrollToPosition(0) }
            }
        )
        // Restart the search for the current query, cancelling a search still running
        val store = viewModel
        // The query is captured now, so later changes to searchQuery do not alter this search.
        val query = searchQuery
        store.searchJob?.cancel(null)
        // The search runs in viewModelScope, so it outlives view recreation. Its results reach the
        // adapter only through statusLiveData.
        store.searchJob = store.viewModelScope.launch(store.dispatcher) {
            store.searchPresets(query)
        }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate, so the query survives recreation and takes precedence over the
        // initial argument.
        outState.putString("searchQuery", searchQuery)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity)?.let {
            WindowInsetsUtil.applyInsets(binding.mapPresetsList, it)
        }
    }
}
