/*
 * Edits one map preset: its layers (drag to reorder, opacity, removal), its name and description,
 * deletion, saving a copy, and a toolbar action that saves or adds it. Every edit goes to the
 * graph-scoped MapPresetDetailsViewModel. The fragment observes mapPresetLiveData to refill the
 * layer list, the description and the toolbar. The preset id must be handed to the view model in
 * onCreate, before onCreateView starts observing. Save and delete return LiveData results that are
 * observed on the view lifecycle, and a finished delete closes the screen.
 */
package com.dalsatix.activities.mapmenu

import com.dalsatix.activities.MainActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.databinding.FragmentMapPresetDetailsBinding
import com.dalsatix.maps.MapSource
import com.dalsatix.subviews.EnterNameDialog
import com.dalsatix.uiUtil.DragDropRecyclerAdapter
import com.dalsatix.util.safeNavigate

import javax.inject.Inject

import app.sections.ViewUtils

class MapPresetDetailsFragment : Hilt_MapPresetDetailsFragment() {
    /**
     * Scoped to the map_preset_details_graph back stack entry, so the layer details screen of that
     * graph edits the same preset.
     */
    val viewModel: MapPresetDetailsViewModel by hiltNavGraphViewModels(R.id.map_preset_details_graph)
    @Inject lateinit var app: MapApplication
    @Inject lateinit var mapPresetLayerRecyclerSectionFactory: MapPresetLayerRecyclerSection.Factory
    lateinit var binding: FragmentMapPresetDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "mapPresetId" argument means a new, empty preset is created by the view model.
        viewModel.setMapPresetId(arguments?.getString("mapPresetId"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentMapPresetDetailsBinding.inflate(inflater, container, false)
        // The adapter's itemTouchHelper is attached to the list further down. onStartDrag relies
        // on that, because ItemTouchHelper.startDrag only works once the helper is attached to a
        // RecyclerView.
        val sectionAdapter = DragDropRecyclerAdapter()
        // The section starts with an empty layer list. Its contents come only from the
        // mapPresetLiveData observer below, which replaces mapSourceList and invalidates the
        // adapter.
        val layerRecyclerSection =
            mapPresetLayerRecyclerSectionFactory.create(
                null,
                emptyList(),
                true,
                object : MapPresetLayerRecyclerSection.LayerChangedListener {
                    override fun onStartDrag(viewHolder: MapPresetLayerRecyclerSection.ViewHolder) {
                        sectionAdapter.itemTouchHelper.startDrag(viewHolder)
                    }

                    // Removing a layer asks first; only "yes" removes it from the preset.
                    override fun onRemoveClicked(mapSource: MapSource) {
                        AlertDialog.Builder(requireContext())
                            .setMessage(getString(R.string.map_packs_layer_remove_prompt, mapSource.title))
                            .setPositiveButton(R.string.yes) { _, _ -> viewModel.removeSource(mapSource) }
                            .setNegativeButton(R.string.no, null)
                            .show()
                    }

                    override fun onLayerOpacityChanged(mapSource: MapSource, opacity: Float) {
                        viewModel.updateLayerOpacity(mapSource, opacity)
                    }

                    // Each pair is a moved source with its new position, and the whole batch is
                    // passed to the view model in one call.
                    override fun onItemPositionsChanged(moves: List<Pair<MapSource, Int>>) {
                        viewModel.updateLayerPositions(moves)
                    }
                },
            )
        sectionAdapter.addSection(layerRecyclerSection)
        binding.layersList.adapter = sectionAdapter
        binding.layersList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.layersList.addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
        sectionAdapter.itemTouchHelper.attachToRecyclerView(binding.layersList)
        binding.addLayersRow.setOnClickListener {
            // Layer search opens only after a preset has loaded. Taps made before that are
            // ignored.
            if (viewModel.mapPresetLiveData.value != null) {
                findNavController().safeNavigate(MapPresetDetailsFragmentDirections.actionPresetDetailsToLayerSearch(true))
            }
        }
        binding.deleteButton.setOnClickListener {
            // Nothing happens before the preset has loaded. If deletePreset returns null, nothing
            // is observed and the screen stays open.
            viewModel.mapPresetLiveData.value?.let { value ->
                AlertDialog.Builder(requireContext())
                    .setMessage(getString(R.string.map_packs_remove_prompt, value.preset.name))
                    .setPositiveButton(R.string.yes) { _, _ ->
                        viewModel.deletePreset()?.observe(viewLifecycleOwner) { closeDetails() }
                    }
                    .setNegativeButton(R.string.no, null)
                    .show()
            }
        }
        binding.editInfoButton.setOnClickListener { showEditNameDialog() }
        // No result of the copy is observed here, so the screen neither changes nor closes after
        // it.
        binding.saveCopyBtn.setOnClickListener { viewModel.saveCopy() }
        viewModel.mapPresetLiveData.observe(viewLifecycleOwner) { mapPreset ->
            mapPreset ?: return@observe
            layerRecyclerSection.mapSourceList = mapPreset.layerSources
            sectionAdapter.invalidate()
            binding.descriptionText.text = mapPreset.preset.description
            setUpToolbar(mapPreset)
        }
        return binding.root
    }

    /**
     * The drawer toolbar shows the preset's name and one item: save for a saved preset, add for
     * a new one.
     */
    private fun setUpToolbar(mapPreset: DisplayMapPreset) {
        // Without a drawerId the toolbar is left untouched, and the preset then has no save or add
        // action.
        val tag = drawerId ?: return
        (activity as? MainActivity)?.getBottomDrawerForId(tag)?.let { drawer ->
            drawer.setToolbarTitle(mapPreset.preset.name)
            drawer.toolbar?.menu?.run {
                // The menu is cleared first so repeated callbacks leave exactly one item (id 1).
                clear()
                val titleRes = if (mapPreset.isSaved) R.string.save else R.string.add
                add(0, 1, 0, getString(titleRes))?.run {
                    setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    setOnMenuItemClickListener {
                        val handler = MapPresetSaveResultHandler(this@MapPresetDetailsFragment)
                        // Each click makes a new handler and observes the new LiveData that
                        // savePreset returns. A null return means nothing is observed and no
                        // result is handled.
                        viewModel.savePreset()?.observe(viewLifecycleOwner) { handler(it) }
                        true
                    }
                }
            }
        }
    }

    fun getPresetViewModel(): MapPresetDetailsViewModel = viewModel

    /** Hands a save result to its handler. */
    fun handleResult(result: MapPresetDetailsViewModel.SaveResult, handler: (MapPresetDetailsViewModel.SaveResult) -> Unit) {
        handler(result)
    }

    internal fun closeDetails() {
        // With no previous back stack entry, there is nothing in this NavController to go back to,
        // so the whole map menu drawer is hidden instead.
        if (findNavController().previousBackStackEntry == null) {
            app.mainActivity.hideMapMenuDrawer()
        } else {
            findNavController().navigateUp()
        }
    }

    /**
     * Edits the preset's name and description; saving goes through EnterNameDialogListener.
     */
    fun showEditNameDialog() {
        // Does nothing until the preset has loaded.
        val preset = viewModel.mapPresetLiveData.value?.preset ?: return
        val dialog = EnterNameDialog()
        dialog.arguments = bundleOf(
            "title" to preset.name,
            "notes" to (preset.description ?: ""),
        )
        dialog.setNameDialogListener(EnterNameDialogListener(this))
        dialog.showAllowingStateLoss(childFragmentManager, "EnterNameDialog")
    }

    /**
     * An empty override, so this fragment adds nothing to the options menu. Its only action item
     * is built in setUpToolbar.
     */
    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.apply { insets.WindowInsetsUtil.applyInsets(binding.layersList, this) }
    }

    companion object {
        /** Arguments that open the details of the preset [mapPresetId] (read in onCreate). */
        fun getArgBundle(mapPresetId: String): Bundle = bundleOf("mapPresetId" to mapPresetId)
    }
}
