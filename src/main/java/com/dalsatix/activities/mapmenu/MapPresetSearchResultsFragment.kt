/*
 * Shows the map presets that match a search query in a list and opens a preset's details when one
 * is tapped. The query comes from saved state if there is any, else from the "initialQuery"
 * argument, and onSaveInstanceState writes it back so it survives recreation. onCreateView fills
 * the search field, passes the query to the view model's filter and sends each filtered list the
 * view model publishes to the list adapter. onCreate has to run before onCreateView so that
 * searchQuery is already set.
 */
package com.dalsatix.activities.mapmenu

import com.dalsatix.activities.MainActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.navigation.fragment.findNavController
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.activities.mapmenu.mappresets.DisplayMapPresetItemCallback
import com.dalsatix.data.MapPreset
import com.dalsatix.databinding.FragmentMapPresetSelectionBinding
import com.dalsatix.maps.MapSourceController
import com.dalsatix.util.safeNavigate
import insets.WindowInsetsUtil
import app.tasks2.DispatchTask
import javax.inject.Inject
import listeners.QueryTextListener
import mapmenu.ResultsUpdateFunction

class MapPresetSearchResultsFragment : Hilt_MapPresetSearchResultsFragment(),
    MapPresetListAdapter.MapPresetClickedListener {

    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var mapSourceController: MapSourceController

    internal lateinit var binding: FragmentMapPresetSelectionBinding

    /**
     * Read only in the empty-query check in onCreateView; while it is false and the query is
     * empty, an extra update is posted to the search view.
     */
    internal var queryApplied = false

    /**
     * Null only until onCreate runs; onCreate always leaves a non-null value because
     * getCurrentQuery defaults to "".
     */
    internal var searchQuery: String? = null

    internal val viewModel: MapPresetSearchResultsViewModel by viewModels()

    // Falls back to the query passed in the arguments while none has been set
    private fun getCurrentQuery(): String =
        searchQuery ?: requireArguments().getString("initialQuery", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved query takes priority; on first creation savedInstanceState is null, so an
        // argument of initialQuery="topo" gives "topo", and a missing argument gives "".
        searchQuery = savedInstanceState?.getString("searchQuery") ?: getCurrentQuery()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_map_preset_selection,
                container,
                false
            )
        // Passing this as the listener routes row taps to onMapPresetClicked.
        val mapPresetAdapter =
            MapPresetListAdapter(DisplayMapPresetItemCallback(), this)
        binding.mapPresetsList.layoutManager = LinearLayoutManager(context)
        binding.mapPresetsList.adapter = mapPresetAdapter
        binding.mapPresetsList.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        val searchView = binding.searchView

        // post queues the update on the view's message queue, so it runs after this method returns
        // and the view is attached.
        if (getCurrentQuery().isEmpty() && !queryApplied) searchView.post(
            ResultsUpdateFunction(1, searchView, this)
        )
        // submit=false only fills in the text and does not fire a submit.
        searchView.setQuery(getCurrentQuery(), false)
        // Set after setQuery, so filling in the restored text does not reach this listener.
        searchView.setOnQueryTextListener(QueryTextListener(this, 18))
        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, so
        // recreating the view never stacks observers on the same view model.
        viewModel.filteredMapPresetsLiveData.observe(viewLifecycleOwner) { list ->
            mapPresetAdapter.submitList(list, DispatchTask(this, 7))
        }
        // Run the search for the current query; filter cancels a search still running.
        viewModel.filter(searchQuery)
        return binding.root
    }

    override fun onMapPresetClicked(preset: MapPreset) {
        // Only the preset's id goes to the details screen.
        val action = MapPresetSearchResultsFragmentDirections.actionPresetDetails(preset.id)
        findNavController().safeNavigate(action)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate, so a recreated fragment shows the same query.
        outState.putString("searchQuery", searchQuery)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? MainActivity)?.let {
            // Insets are applied only when the host is MainActivity; other hosts get none.
            WindowInsetsUtil.applyInsets(binding.mapPresetsList, it)
        }
    }
}
