/*
 * Builds the map download options screen shown inside a bottom drawer, keeping every choice in the
 * SaveAndDownloadViewModel shared across the nav graph. onCreateView copies the item id, type and
 * skip flag from the arguments into that model, or seeds the download box from the corners of the
 * main map view. It then binds the layout and the source list. Observers feed source rows to the
 * adapter and, for map downloads, recompute per-zoom tile counts whenever the box changes.
 * onResume rebuilds the drawer footer each time, and its download button is enabled only once the
 * model reports a non-null overall tile count.
 */
package com.dalsatix.saveObjectFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import app.callbacks2.DownloadRowAnimator
import app.details.actions.RadioCheckListener
import app.download2.MapDownloadViewModel
import app.permissions.checkMapLocationPermissions
import app.ui2.StateListener

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.databinding.FragmentMapDownloadOptionsBinding
import com.dalsatix.databinding.FragmentSaveAndDownloadFooterBinding
import com.dalsatix.saveObjectFragments.adapters.MapSourceInfoAdapter
import com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils
import com.dalsatix.saveObjectFragments.utils.MapSourceRowInfo
import com.dalsatix.saveObjectFragments.utils.MapsResolution
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel
import com.dalsatix.util.FileUtil
import com.mapbox.maps.EdgeInsets

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import unnamed.MapDownloadToggleListener
import unnamed.MultiClickListener

/**
 * Map download options of the save-and-download flow: the map sources, the resolution, offline
 * routing data and terrain tiles, all held by the nav graph's SaveAndDownloadViewModel.
 */
@AndroidEntryPoint
class MapDownloadOptionsFragment : Hilt_MapDownloadOptionsFragment() {

    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var mapDownloadCreationUtils: MapDownloadCreationUtils

    @Inject
    lateinit var fileUtil: FileUtil

    override val logger: Logger by lazy { LoggerFactory.getLogger(MapDownloadOptionsFragment::class.java) }

    override fun isHeaderVisible(): Boolean = false

    /**
     * Returns true when there is no context or the map location permission check fails, so the
     * sheet stays collapsed; only an attached context with granted permissions gives false.
     */
    override fun keepsSheetCollapsed(): Boolean {
        val context = context
        return !(context != null && checkMapLocationPermissions(context))
    }
    internal lateinit var binding: FragmentMapDownloadOptionsBinding

    // Scoped to the save-and-download nav graph, so the save screen and this one share it.
    internal val viewModel: SaveAndDownloadViewModel by hiltNavGraphViewModels(R.id.save_and_download_nav_graph)

    /**
     * Rows count as the same item only when they are equal.
     */
    private val itemListener = object :
        DiffUtil.ItemCallback<MapSourceRowInfo>() {
        override fun areItemsTheSame(
            oldItem: MapSourceRowInfo,
            newItem: MapSourceRowInfo
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: MapSourceRowInfo,
            newItem: MapSourceRowInfo
        ): Boolean {
            // Returning false reports every paired row as changed, so each submitList rebinds all
            // rows that matched.
            return false
        }

    }

    /**
     * Only logs; it is kept in a field so onDestroyView can remove the same instance that
     * onCreateView added.
     */
    private val drawerListener = StateListener { state: Int -> logger.debug("drawer state changed: {}", state) }

    /**
     * The footer's tile count observer, replaced each time the footer is rebuilt in onResume.
     */
    private var overallTilesObserver: Observer<Any?>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With no arguments both values are null and the whole item-details block below is
        // skipped.
        val objectId = arguments?.getLong(SaveAndDownloadViewModel.ITEM_ID_KEY)
        val type = arguments?.getString(SaveAndDownloadViewModel.ITEM_TYPE_KEY)

        // True only when the argument exists and is true; missing arguments give false.
        viewModel.skipSaveDrawer = arguments?.getBoolean(SaveAndDownloadViewModel.SKIP_SAVE) == true
        if (type != null && objectId != null) {
            // valueOf throws IllegalArgumentException if type is not an exact
            // UserSaveableObjectType constant name.
            if (viewModel.skipSaveDrawer || "MAPDOWNLOAD".equals(type)) {
                logger.debug("we are setting the download type to type: {}, id: {}", type, objectId)
                viewModel.setItemDetails(UserSaveableObjectType.valueOf(type), objectId)
            } else {
                (activity as? MainActivity)?.mapView?.let {
                    logger.debug("determining bounds for mapview")
                    // Zero insets take the corners of the whole visible map. postValue delivers
                    // later, and the observer registered below still receives this latest value
                    // once it starts.
                    val b = MapDownloadViewModel.getMapCornerPoints(it, EdgeInsets(0.0, 0.0, 0.0, 0.0))
                    viewModel.downloadBoxPoints.postValue(b)
                    logger.debug("bounds is {}", b.size)
                } ?: logger.warn("cannot reset download box without mapView")
            }
        }

        // Runs on every view creation, after the item details or the download box above have been
        // set.
        viewModel.setInitialSources()

        drawer?.apply {
            addStateListener(drawerListener)
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map_download_options, container, false)
        binding.also {
            // A lifecycle owner lets LiveData expressions in the layout refresh while the view is
            // alive.
            it.lifecycleOwner = viewLifecycleOwner
            it.model = viewModel
        }

        val adapter = MapSourceInfoAdapter(
            viewModel, viewModel.itemType, itemListener
        )

        binding.mapSourcesList.apply {
            itemAnimator = DownloadRowAnimator(0)
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
        }

        // submitList diffs against the previous list with itemListener, which rebinds every
        // matched row.
        viewModel.sourceRowInfoLiveData.observe(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.downloadBoxPoints.observe(viewLifecycleOwner) { box ->
            if (viewModel.itemType == UserSaveableObjectType.MAPDOWNLOAD) {
                // The box holds at least four corners, with Points at indexes 3 and 1. Counts are
                // recomputed only for map downloads.
                viewModel.tileCountsPerZoom = mapDownloadCreationUtils.calculateDownloadTileCountsFromBounds(
                    box[3],
                    box[1],
                    viewModel.resolution,
                    viewModel.highestMaxZoom)
                // Runs after tileCountsPerZoom is replaced, so the totals come from the new box,
                // resolution and highest zoom.
                viewModel.updateTileAndSizeCounts()
            }
        }

        binding.offlineRouteDataCheck.setOnCheckedChangeListener(MapDownloadToggleListener(this, 0))
        binding.threeDCheck.setOnCheckedChangeListener(MapDownloadToggleListener(this, 1))
        // Attached before the initial check below, so restoring the saved resolution also fires
        // this listener.
        binding.resolutionRadioGroup.setOnCheckedChangeListener(RadioCheckListener(this, 1))
        // Covers all three resolutions and checks the radio button that matches the model's
        // current one.
        when (viewModel.resolution) {
            MapsResolution.LOW -> binding.lowResButton.isChecked = true
            MapsResolution.MID -> binding.midResButton.isChecked = true
            MapsResolution.HIGH -> binding.highResButton.isChecked = true
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Removes the same listener instance added in onCreateView so the drawer stops calling
        // into a destroyed view.
        drawer?.removeStateListener(drawerListener)

        // Detaches the adapter, which holds the view model, before the view is released.
        binding.mapSourcesList.adapter = null

        super.onDestroyView()
    }

    /**
     * Closes the drawer this screen is shown in.
     */
    fun hideDrawer() {
        drawer?.hide(true)
    }

    override fun onResume() {
        super.onResume()
        logger.debug("in onResume of MapDownloadOptionsFragment")
        drawer?.also { drawer ->
            drawer.footerLayout?.removeAllViews()
            // The footer is cleared first, so each resume leaves a single set of buttons instead
            // of stacking new ones.
            FragmentSaveAndDownloadFooterBinding.inflate(layoutInflater, drawer.footerLayout, true).let { footer ->
                footer.rightButton.setText(R.string.calculating)
                // 3 is MultiClickListener's download confirmation.
                footer.rightButton.setOnClickListener(MultiClickListener(3, drawer, this))
                footer.leftButton.setText(R.string.cancel)
                footer.leftButton.setOnClickListener {
                    parentFragmentManager.popBackStack()
                }
                // Stays disabled until the observer below sees a non-null tile count.
                footer.rightButton.isEnabled = false
                // The button stays disabled while the tile count is being calculated.
                overallTilesObserver?.let { viewModel.overallTiles.removeObserver(it) }
                // The previous observer was removed just above, so only the newest footer's
                // buttons are updated. A null count shows the calculating label, and any other
                // value enables the download action.
                overallTilesObserver = Observer<Any?> { tiles ->
                    footer.rightButton.isEnabled = tiles != null
                    footer.rightButton.setText(if (tiles != null) R.string.download_map else R.string.calculating)
                }.also { viewModel.overallTiles.observe(viewLifecycleOwner, it) }
                // A missing EXPAND_ON_OPEN flag reads as false. When the flag is set, the drawer
                // expands on every resume, not only the first.
                arguments?.run {
                    val expand = getBoolean(SaveAndDownloadViewModel.EXPAND_ON_OPEN)
                    logger.debug("we are expanding the drawer in the MapDownloadOptionsFragment")
                    if (expand) {
                        drawer.expand()
                    }
                }
            }
        } ?: logger.error("Drawer is null, cannot setupFooterButtons")

    }

    companion object
}
