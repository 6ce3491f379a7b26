package com.dalsatix.saveObjectFragments

import com.dalsatix.activities.MainActivity
import activity.ActivitiesRepository
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.navGraphViewModels
import app.databinding.SearchBinding
import app.details.ItemClickHandler
import app.download.MapSourceRowInfo
import app.download2.MapDownloadViewModel
import app.download2.SaveObjectViewModel
import app.drawer.DrawerUtils
import app.footer.CoordinateDetector
import app.fragments.SaveItemType
import app.fragments.SaveObjectClickListener
import app.fragments.SaveObjectHiltBase
import app.fragments.SaveObjectResultListener
import app.fragments.SaveObjectTextWatcher
import app.fragments.SaveObjectUpdater
import app.search4.SearchClickListener
import com.dalsatix.subscription.SubscriptionController
import app.ui.pickers.ColorSaveListener
import app.ui2.FooterFragment
import app.ui2.FunctionObserver
import app.util3.NetworkMonitor
import colorutils.toHexColor
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.LambdaDispatcher
import com.dalsatix.maps.MapSource
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.placeholder
import coil3.request.target
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import ui.colorpicker.ColorPickerDialog

@AndroidEntryPoint
class SaveObjectFragment : SaveObjectHiltBase(), ColorSaveListener {

    override fun isHeaderVisible(): Boolean = false

    private val logger18: Logger by lazy() {
        LoggerFactory.getLogger(SaveObjectFragment::class.java)
    }

    @Inject
    lateinit var activitiesController: ActivitiesRepository
    internal val sharedViewModel by navGraphViewModels<SaveObjectViewModel>(R.id.save_object) { defaultViewModelProviderFactory }
    private val fragmentViewModel by navGraphViewModels<MapDownloadViewModel>(R.id.save_object) { defaultViewModelProviderFactory }

    @Inject
    lateinit var networkMonitor: NetworkMonitor

    @Inject
    lateinit var subscriptionManager: SubscriptionController


    internal lateinit var currentViewModel: MapDownloadViewModel
    internal lateinit var binding: SearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // collect these from the passed arguments
        val itemType = arguments?.getString("user saveable item type")
        val itemId = arguments?.getLong("user saveable item id")

        // The shared model is scoped to the save_object nav graph, so it outlives this fragment.
        // The flag is read from arguments only while it is still null, which means a recreated
        // fragment won't peek the drawer again.
        if (sharedViewModel.hasPendingSave == null) {
            sharedViewModel.hasPendingSave = arguments?.getBoolean("peek drawer on open") ?: false
        }

        // map downloads use this fragment's own model, every other item type uses the shared one
        currentViewModel = if (itemType != null && itemType != "MAPDOWNLOAD") {
            logger18.trace("shared model $itemType selected")
            // When the shared model is taking over the same type the fragment model already holds,
            // its tile estimate is carried across, so the estimate isn't lost on the switch.
            if (itemType == (fragmentViewModel.downloadType.name)) {
                fragmentViewModel.estimateTileIds?.let { previousTiles ->
                    sharedViewModel.estimateTileIds = previousTiles
                }
            }
            sharedViewModel
        } else {
            logger18.trace("fragment model $itemType selected")
            fragmentViewModel
        }


        // itemId is null only when there are no arguments, because getLong returns 0 for a missing
        // key. SaveItemType.valueOf throws IllegalArgumentException if the string is not an enum
        // constant name.
        if (itemType != null && itemId != null) {
            logger18.trace("set type$itemType and id$itemId")
            currentViewModel.setDownloadType(SaveItemType.valueOf(itemType), itemId)
        }

        // A supplied list replaces the suggestions. An absent list keeps whatever the model
        // already holds.
        val sources = arguments?.getStringArrayList("title suggestions")
        sources?.let {
            currentViewModel.sources.clear()
            currentViewModel.sources.addAll(sources)
        }

        // This is reset on every creation and defaults to false when the argument is absent.
        currentViewModel.isNewItem = arguments?.getBoolean("user saveable is new") ?: false
        // Every selected info is disabled before the list is posted. The bounds are then
        // recomputed with nothing enabled.
        if (arguments?.getBoolean("clear source info") == true) {
            currentViewModel.selectedInfos.forEach { infoEntry ->
                infoEntry.enabled = false
            }
            currentViewModel.downloadInfos.postValue(MapDownloadViewModel.copyDownloadInfos(currentViewModel.selectedInfos))
            currentViewModel.updateBoundsJob()
        }

        activitiesController.setPending(null)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {

        logger18.trace("onCreateView")

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_save_object, container, false)

        // set the layout element values.
        // When the viewModel value changes on the backend, the binding values will populate appropriately
        binding.viewModel = currentViewModel

        val descriptionText = binding.detailText
        val mapNameView = binding.nameSaveNameBox
        // Without a lifecycle owner, LiveData used in the layout expressions is never observed and
        // the views won't update.
        binding.lifecycleOwner = viewLifecycleOwner

        // this list is prefilled with previously used titles.
        val adapter: ArrayAdapter<String> =
            ArrayAdapter<String>(
                requireContext(), android.R.layout.simple_spinner_item
            )
        // ArrayAdapter keeps its own list, so names added to sources later, in onPause, only show
        // once the view is recreated.
        adapter.addAll(currentViewModel.sources)
        mapNameView.setAdapter(adapter)

        mapNameView.setOnClickListener(SearchClickListener(binding, 5))
        mapNameView.onItemClickListener =
            ItemClickHandler(this, 6)
        mapNameView.addTextChangedListener(SaveObjectTextWatcher(this, 0))

        val nameInput = binding.nameSaveNotesBox
        nameInput.addTextChangedListener(SaveObjectTextWatcher(this, 1))

        // Listeners are attached only for what the download type supports. The count text is
        // always clickable.
        if (currentViewModel.downloadType.hasActivity) {
            descriptionText.setOnClickListener(SaveObjectClickListener(this, 4))
        } else {
            descriptionText.visibility = View.GONE
            binding.badgeIcon.visibility = View.GONE
        }

        if (currentViewModel.downloadType.hasPrivacyAccess) {
            binding.resultsLayout.setOnClickListener(SaveObjectClickListener(this, 5))
        }

        binding.countText.setOnClickListener(SaveObjectClickListener(this, 0))

        if (currentViewModel.downloadType.hasColor) {
            binding.subtitleView.setOnClickListener(SaveObjectClickListener(this, 1))
            binding.divider.setOnClickListener(SaveObjectClickListener(this, 2))
        }

        if (currentViewModel.downloadType.hasDownloadInfo) {
            binding.rootLayout.setOnClickListener(SaveObjectClickListener(this, 3))
        }

        // if the data is sourced from somewhere else, update our view
        currentViewModel.let { currentViewModel ->
            if (currentViewModel.downloadType.hasActivity) {
                currentViewModel.chooseActivityName.observe(viewLifecycleOwner, FunctionObserver(SaveObjectUpdater(this, 0)))
            }

            if (currentViewModel.downloadType.hasColor) {
                currentViewModel.loadingState.observe(viewLifecycleOwner, FunctionObserver(SaveObjectUpdater(this, 1)))
            }
            if (currentViewModel.downloadType.hasDownloadInfo) {
                currentViewModel.selectedSizeLive.observe(viewLifecycleOwner, FunctionObserver(SaveObjectUpdater(this, 2)))
                currentViewModel.estimateLive.observe(viewLifecycleOwner, FunctionObserver(SaveObjectUpdater(this, 3)))
                currentViewModel.downloadInfos.observe(viewLifecycleOwner, FunctionObserver { _: Any? ->
                    val titles = ArrayList<String>()
                    val infos = currentViewModel.downloadInfos.value as List<*>?
                    var source: MapSource? = null
                    if (infos != null) {
                        // Only enabled rows count. The first enabled row supplies the preview
                        // source even when its title is null, so the fallback below may still
                        // have a source to show.
                        val enabledInfos = infos.filter { (it as MapSourceRowInfo).enabled }
                        enabledInfos.forEachIndexed { index, item ->
                            val rowInfo = item as MapSourceRowInfo
                            rowInfo.source.title?.let { titles.add(it) }
                            if (index == 0) {
                                source = rowInfo.source
                            }
                        }
                    }
                    // Titles are joined with ", ". Example: enabled rows titled "A" and "B" show
                    // "A, B".
                    val s: String? = if (titles.isEmpty()) null else titles.joinToString(", ")
                    if (s != null && s.isNotEmpty()) {
                        binding.titleView.text = s
                    } else {
                        binding.titleView.text = getString(R.string.no_maps_selected)
                        val iconResId: Int? = source?.iconResId
                        var imageUrl: String? = source?.tileUrlPreview
                        // An empty preview URL is treated like a missing one, and a 48 by 48
                        // thumbnail is requested instead. With no enabled rows, source is null
                        // and so is the URL.
                        if (imageUrl.isNullOrEmpty()) {
                            imageUrl = source?.getThumbnailUrl(48, 48)
                        }
                        val view: ImageView = binding.mapPreview
                        val requestBuilder = ImageRequest.Builder(view.context).data(imageUrl).target(view)
                        // An icon is applied only when present and not -1.
                        if (iconResId != null && iconResId != -1) {
                            requestBuilder.placeholder(iconResId)
                        }
                        SingletonImageLoader.get(view.context).enqueue(requestBuilder.build())
                    }
                })
            }

        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stored results are cleared so a later instance doesn't receive a stale selection.
        clearFragmentResult("select_privacy_access_level_request_key")
        clearFragmentResult("folder selection key")
        clearFragmentResult("select_activity_request_key")
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // The typed name is committed only when it differs from the model. It is then placed first
        // in sources, so it tops the suggestions next time.
        binding?.let {
            val newValue = it.nameSaveNameBox.text.toString()
            if (newValue != currentViewModel.mapName.value) {
                currentViewModel.mapName.value = newValue
                currentViewModel.sources.add(0, newValue)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // These are registered on every resume. A new listener replaces any earlier one for the
        // same key.
        setFragmentResultListener("folder selection key", SaveObjectResultListener(this, 0))
        setFragmentResultListener("select_privacy_access_level_request_key", SaveObjectResultListener(this, 1))
        setFragmentResultListener("select_activity_request_key", SaveObjectResultListener(this, 2))

        val activity = (activity as? MainActivity)
        val drawerFragment = drawer
        // The footer needs both the drawer and a live activity. Otherwise only a warning is
        // logged.
        if (drawerFragment != null && activity != null && !activity.isFinishing) {
            FooterFragment.Companion.setupFooter(this, LambdaDispatcher(15, drawerFragment, this),
                CoordinateDetector(activity, drawerFragment, this, 2),
                3)

            // push peeking first time on open
            if (sharedViewModel.hasPendingSave == true) {
                // Ensure that we don't push to drawer the second time these are opened
                sharedViewModel.hasPendingSave = false
                (activity as? MainActivity)?.let { mainActivity ->
                    mainActivity.pause()
                    if (DrawerUtils.shouldExpandDrawer(mainActivity)) {
                        drawerFragment.expand()
                    } else {
                        drawerFragment.collapse()
                    }
                }
            }
        } else {
            logger18.warn("cannot setup footer")
        }
        logger18.trace("onResume")
    }

    /**
     * A null color is ignored. The model stores the color as a hex string.
     */
    override fun onColorSelected(color: Int?) {
        color?.let { color ->
            currentViewModel.loadingState.value = color.toHexColor()
        }
    }

    fun showColorPicker() {
        // Showing a dialog on a finishing or destroyed activity would fail, so the picker is
        // skipped.
        if (activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            ColorPickerDialog(
                requireContext(),
                currentViewModel.loadingState.value?.let {
                    // An unparseable stored value, such as "#GG0000", makes parseColor throw. It
                    // becomes null and falls back to "#FF0000".
                    try {
                        Color.parseColor(it)
                    } catch (e: Exception) {
                        null
                    }
                } ?: Color.parseColor("#FF0000"),
                this
            ).showDialog()
        } else {
            logger18.warn("activity is null or finishing, skipping color picker")
        }
    }
}
