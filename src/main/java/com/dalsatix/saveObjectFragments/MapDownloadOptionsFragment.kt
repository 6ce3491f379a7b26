package com.dalsatix.saveObjectFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager

import app.callbacks2.DownloadRowAnimator
import app.databinding.RadioListBinding
import app.details.actions.RadioCheckListener
import app.download.OfflineMapDownloader
import app.download2.MapDownloadViewModel
import app.download2.SaveObjectViewModel
import app.fragments.DownloadOptionsCheckListener
import app.fragments.HiltMapDownloadOptionsBase
import app.fragments.SaveItemType
import app.permissions.checkMapLocationPermissions
import app.ui.pickers.MapDownloadAdapter
import app.ui2.FooterFragment

import com.mapbox.maps.EdgeInsets
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.NoWhenBranchMatchedException

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Picks either the saved-item view model or the download view model from its arguments. The option
 * list, radios and footer buttons are then driven by that model's LiveData.
 */
@AndroidEntryPoint
class MapDownloadOptionsFragment : HiltMapDownloadOptionsBase() {

    @Inject
    lateinit var offlineMapDownloader: OfflineMapDownloader

    override val logger: Logger by lazy { LoggerFactory.getLogger(MapDownloadOptionsFragment::class.java) }

    override fun isHeaderVisible(): Boolean = false
    internal lateinit var binding: RadioListBinding

    private val downloadViewModel: MapDownloadViewModel by hiltNavGraphViewModels(R.id.nav_graph_download)

    private val savedItemViewModel: SaveObjectViewModel by hiltNavGraphViewModels(R.id.nav_graph_save_location)

    internal lateinit var currentViewModel: MapDownloadViewModel

    /**
     * Held as a field so the same instance added in onCreateView can be removed in onDestroyView.
     */
    private val drawerListener = { state: Int -> logger.debug("drawer state changed: {}", state) }

    // Created in onResume once the footer binding is available
    private lateinit var overallTilesObserver: Observer<List<*>>

    /**
     * An empty box list hides the caption box and any entry shows it. Nothing changes when the
     * activity is not a MainActivity.
     */
    private val boxObserver = Observer { box: List<*> ->
        if (box.isEmpty()) {
            (activity as? MainActivity)?.captionBoxView?.visibility = View.GONE
        } else {
            (activity as? MainActivity)?.captionBoxView?.visibility = View.VISIBLE
        }
    }

    /**
     * Only DOWNLOADABLE enables the second button. EMPTY and COMPLETE also clear the label, and
     * every other state leaves the label text as it was.
     */
    private val stateObserver = Observer { state: DownloadState ->
        footerBinding?.secondButton?.isEnabled = state == DownloadState.DOWNLOADABLE
        footerBinding?.thirdButton?.text = state.getButtonText(resources)
        if (state == DownloadState.EMPTY) {
            footerBinding?.labelText?.text = ""
        } else if (state == DownloadState.COMPLETE) {
            footerBinding?.labelText?.text = ""
        }
    }

    /**
     * Keys must match exactly. Any key not listed here is ignored, with no dialog.
     */
    private val errorObserver = Observer { err: String ->
        when (err) {
            "no_extents" -> {
                AlertDialog.Builder(requireContext())
                    .setMessage(resources.getString(R.string.chooses_extents_message))
                    .setPositiveButton(resources.getString(R.string.ok), null)
                    .show()
            }
            "caption_clicked" -> {
                (activity as? MainActivity)?.captionNotificationManager?.triggerCaption("Offline Maps")
            }
            "too_many_tiles" -> {
                AlertDialog.Builder(requireContext())
                    .setMessage(resources.getString(R.string.too_many_tiles_download_message))
                    .setPositiveButton(resources.getString(R.string.ok), null)
                    .show()
            }
            "already_downloading" -> {
                AlertDialog.Builder(requireContext())
                    .setMessage(resources.getString(R.string.already_downloading_map_concurrently))
                    .setPositiveButton(resources.getString(R.string.ok), null)
                    .show()
            }
            "no_store_access" -> {
                AlertDialog.Builder(requireContext())
                    .setTitle(resources.getString(R.string.no_store_access_header))
                    .setMessage(resources.getString(R.string.no_store_access_message))
                    .setPositiveButton(resources.getString(R.string.ok), null)
                    .show()
            }
            "download_failed" -> {
                AlertDialog.Builder(requireContext())
                    .setMessage(resources.getString(R.string.download_failed_message))
                    .setPositiveButton(resources.getString(R.string.ok), null)
                    .show()
            }
            "tile_error" -> {
                AlertDialog.Builder(requireContext())
                    .setMessage(resources.getString(R.string.error_downloading_tiles))
                    .setPositiveButton(resources.getString(R.string.ok), null)
                    .show()
            }
        }
    }

    /**
     * Only attached children are walked, so rows scrolled off screen get their progress the next
     * time the list posts. A row is matched to an entry when its ContentData tag id equals the
     * entry's contentId. Rows without a tag are skipped.
     */
    private val progressObserver = Observer { datas: ArrayList<DownloadInfo>? ->
        if (datas != null) {
            for (i in 0 until binding.optionList.childCount) {
                val view = binding.optionList.getChildAt(i)
                if (view != null && view.tag != null) {
                    val tag = view.tag as ContentData
                    for (data in datas) {
                        if (data.contentId == tag.id) {
                            val progressBar: ProgressBar = view.findViewById(R.id.progress_bar)
                            progressBar.visibility = View.VISIBLE
                            view.findViewById<View>(R.id.download_icon).visibility = View.GONE
                            // Multiplying before dividing keeps integer precision. For example,
                            // 2,500,000 of 10,000,000 bytes gives 25.
                            view.findViewById<ProgressBar>(R.id.progress_bar).progress =
                                (data.currentBytes * 100 / data.sizeBytes).toInt()
                            // Only the first entry with this row's id is applied.
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Items are the same only when they are equal. Because areContentsTheSame always returns
     * false, every kept item is rebound on each new list, which refreshes its row.
     */
    private val itemListener = object :
        DiffUtil.ItemCallback<ContentData>() {
        override fun areItemsTheSame(
            oldItem: ContentData,
            newItem: ContentData
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ContentData,
            newItem: ContentData
        ): Boolean {
            return false
        }

    }

    override fun keepsSheetCollapsed(): Boolean {
        val context = context
        // Stays collapsed when the fragment has no context or map location permission is not
        // granted.
        return !(context != null && checkMapLocationPermissions(context))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Missing arguments, or an id of 0, select the download view model. Any other id selects
        // the saved-item view model.
        val objectId = arguments?.getLong("user saveable item id")
        val type = arguments?.getString("user saveable item type")
        if (objectId != null && objectId != 0L) {
            logger.debug("we are observing the object main ViewModel")
            currentViewModel = savedItemViewModel
        } else {
            logger.debug("we are observing the download ViewModel")
            currentViewModel = downloadViewModel
        }

        // An absent flag, or absent arguments, read as false.
        currentViewModel.skipSaveScreen = arguments?.getBoolean("skip save screen") == true
        if (type != null && objectId != null) {
            // valueOf throws IllegalArgumentException if type is not an exact SaveItemType
            // constant name.
            if (currentViewModel.skipSaveScreen || "MAPDOWNLOAD".equals(type)) {
                logger.debug("we are setting the download type to type: {}, id: {}", type, objectId)
                currentViewModel.setDownloadType(SaveItemType.valueOf(type), objectId)
            } else {
                (activity as? MainActivity)?.mapView?.let {
                    logger.debug("determining bounds for mapview")
                    // Otherwise the download box starts from the corners of the map as currently
                    // shown, with no inset.
                    val b = currentViewModel.getMapCornerPoints(it, EdgeInsets(0.0, 0.0, 0.0, 0.0))
                    // postValue delivers on the main thread later, so observers see these bounds
                    // only after this method returns.
                    currentViewModel.boundsPoints.postValue(b)
                    currentViewModel.logger.debug("bounds is {}", b.size)
                } ?: logger.warn("cannot reset download box without mapView")
            }
        }

        currentViewModel.startObservingSources()

        drawer?.apply {
            addStateListener(drawerListener)
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map_download_options, container, false)
        binding.also {
            it.lifecycleOwner = viewLifecycleOwner
            it.selectedOption = currentViewModel
        }

        val adapter = MapDownloadAdapter(
            currentViewModel, currentViewModel.downloadType, itemListener
        )

        binding.optionList.apply {
            itemAnimator = DownloadRowAnimator()
            this.adapter = adapter
            layoutManager = LinearLayoutManager(context)
        }

        currentViewModel.boxLiveData.observe(viewLifecycleOwner, boxObserver)
        currentViewModel.stateLiveData.observe(viewLifecycleOwner, stateObserver)
        currentViewModel.errorLiveData.observe(viewLifecycleOwner, errorObserver)
        currentViewModel.downloadInfos.observe(viewLifecycleOwner, progressObserver)

        binding.firstCheckBox.setOnCheckedChangeListener(
            DownloadOptionsCheckListener(
                this,
                0
            )
        )
        binding.secondCheckBox.setOnCheckedChangeListener(
            DownloadOptionsCheckListener(
                this,
                1
            )
        )
        // Attached before the initial check below, so restoring the saved size also fires this
        // listener.
        binding.radioGroup.setOnCheckedChangeListener(RadioCheckListener(this, 1))
        // Ordinals 0 to 2 map to the three radios in order. Any further size value throws here.
        when (currentViewModel.selectedSize.ordinal) {
            0 -> {
                binding.firstRadio.isChecked = true
            }
            1 -> {
                binding.secondRadio.isChecked = true
            }
            2 -> {
                binding.thirdRadio.isChecked = true
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return binding.root
    }

    override fun onDestroyView() {
        drawerTag?.let { (activity as? MainActivity)?.getBottomDrawerForId(it)?.removeStateListener(drawerListener) }

        currentViewModel.takeIf { it !is SaveObjectViewModel }?.apply {
            boxLiveData.removeObserver(boxObserver)
            stateLiveData.removeObserver(stateObserver)
            errorLiveData.removeObserver(errorObserver)
            downloadInfos.removeObserver(progressObserver)
            // The observer exists only if onResume found a footer binding.
            if (this@MapDownloadOptionsFragment::overallTilesObserver.isInitialized) {
                overallTilesLiveData.removeObserver(overallTilesObserver)
            }
        }
        // Detaches the adapter so it no longer references the destroyed list view.
        binding.optionList.adapter = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        logger.debug("in onResume of MapDownloadOptionsFragment")
        drawer?.also { drawer ->
            FooterFragment.setupFooter(this, {
                currentViewModel.beginDownload()
                // An empty bounds list clears the download box once the download has been started.
                currentViewModel.boundsPoints.postValue(mutableListOf())
            }, {
                parentFragmentManager.popBackStack()
            }, 2)
            footerBinding?.let { footer ->
                footer.secondButton.isEnabled = false
                overallTilesObserver = Observer { tiles ->
                    footer.secondButton.isEnabled = tiles.isNotEmpty()
                }
                currentViewModel.overallTilesLiveData.observe(viewLifecycleOwner, overallTilesObserver)
                arguments?.run {
                    // A missing flag reads as false, which leaves the drawer as it is.
                    val expand = getBoolean("expand drawer on open")
                    logger.debug("we are expanding the drawer in the MapDownloadOptionsFragment")
                    if (expand) {
                        drawer.expand()
                    }
                }
            } ?: logger.warn("no footerBinding in MapDownloadOptionsFragment")
        } ?: logger.error("Drawer is null, cannot setupFooterButtons")

    }
}
