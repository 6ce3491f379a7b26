package com.dalsatix.saveObjectFragments

import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.activitiesmenu.ActivitiesController
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.graphics.toColorInt
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.dalsatix.MapApplication
import com.dalsatix.R
import app.details.ItemClickHandler
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.databinding.FragmentSaveAndDownloadFooterBinding
import com.dalsatix.databinding.FragmentSaveObjectBinding
import app.search4.SearchClickListener
import com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.StringUtils
import app.fragments.SaveObjectTextWatcher
import app.ui.pickers.ColorSaveListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.slf4j.Logger
import ui.colorpicker.ColorPickerDialog
import unnamed.MultiClickListener
import unnamed.ThreeArgClickListener
import unnamed.SaveObjectClickListener
import unnamed.SaveObjectFragmentLogger
import unnamed.SaveObjectFragmentResultListener
import unnamed.TilesEstimateUpdater
import unnamed.mapsUpdater

@AndroidEntryPoint
class SaveObjectFragment : Hilt_SaveObjectFragment(), ColorSaveListener {

    override fun isHeaderVisible(): Boolean = false

    val loggerLazy: Lazy<Logger> = lazy { SaveObjectFragmentLogger.instance() as Logger }
    val log: Logger by loggerLazy

    @Inject
    lateinit var activitiesController: ActivitiesController

    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var subscriptionController: SubscriptionController

    @Inject
    lateinit var mapDownloadCreationUtils: MapDownloadCreationUtils

    // Scoped to the save-and-download nav graph, so the map download screen and the pickers of
    // that graph share this instance and its state.
    internal val viewModel: SaveAndDownloadViewModel by hiltNavGraphViewModels(R.id.save_and_download_nav_graph)

    internal lateinit var binding: FragmentSaveObjectBinding

    val mainActivity: MainActivity
        get() = requireActivity() as MainActivity

    fun app(): MapApplication = MapApplication.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // collect these from the passed arguments
        val itemType = arguments?.getString(SaveAndDownloadViewModel.ITEM_TYPE_KEY)
        val itemId = arguments?.getLong(SaveAndDownloadViewModel.ITEM_ID_KEY)

        // The model is scoped to the save-and-download nav graph, so it outlives this fragment.
        // The flag is read from arguments only while it is still null, which means a recreated
        // fragment won't peek the drawer again.
        if (viewModel.hasPendingSave == null) {
            viewModel.hasPendingSave = arguments?.getBoolean("peek drawer on open") ?: false
        }

        // itemId is null only when there are no arguments, because getLong returns 0 for a missing
        // key. UserSaveableObjectType.valueOf throws IllegalArgumentException if the string is not
        // an enum constant name.
        if (itemType != null && itemId != null) {
            log.trace("set type$itemType and id$itemId")
            viewModel.setItemDetails(UserSaveableObjectType.valueOf(itemType), itemId)
        }

        // A supplied list replaces the suggestions. An absent list keeps whatever the model
        // already holds.
        val sources = arguments?.getStringArrayList(SaveAndDownloadViewModel.TITLE_SUGGESTIONS)
        sources?.let {
            viewModel.nameSuggestions = sources
        }

        // This is reset on every creation and defaults to false when the argument is absent.
        viewModel.isNewObject = arguments?.getBoolean(SaveAndDownloadViewModel.ITEM_NEW_KEY) ?: false
        // Every selected source is disabled before the list is posted. The counts are then
        // recomputed with nothing enabled.
        if (arguments?.getBoolean(SaveAndDownloadViewModel.CLEAR_INITIAL_DOWNLOAD) == true) {
            viewModel.clearAllMapSourceSelections()
        }

        activitiesController.selectionListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {

        log.trace("onCreateView")

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_save_object, container, false)

        // set the layout element values.
        // When the viewModel value changes on the backend, the binding values will populate appropriately
        binding.model = viewModel

        val mapNameView = binding.nameSaveNameBox
        // Without a lifecycle owner, LiveData used in the layout expressions is never observed and
        // the views won't update.
        binding.lifecycleOwner = viewLifecycleOwner

        // this list is prefilled with previously used titles.
        val adapter: ArrayAdapter<String> =
            ArrayAdapter<String>(
                requireContext(), android.R.layout.simple_spinner_item
            )
        // ArrayAdapter keeps its own list, so names added to the suggestions later, in onPause,
        // only show once the view is recreated.
        viewModel.nameSuggestions?.let { adapter.addAll(it) }
        mapNameView.setAdapter(adapter)

        mapNameView.setOnClickListener(SearchClickListener(binding, 5))
        mapNameView.onItemClickListener =
            ItemClickHandler(this, 6)
        mapNameView.addTextChangedListener(SaveObjectTextWatcher(this, 0))

        val nameInput = binding.nameSaveNotesBox
        nameInput.addTextChangedListener(SaveObjectTextWatcher(this, 1))

        // Listeners are attached only for what the item type supports. The folder box is
        // always clickable.
        if (viewModel.itemType.canHaveActivity) {
            binding.nameSaveEndeavorBox.setOnClickListener(SaveObjectClickListener(this, 0))
        }

        if (viewModel.itemType.canHavePrivacy) {
            binding.nameSavePrivacyBox.setOnClickListener(SaveObjectClickListener(this, 1))
        }

        binding.nameSaveFolderBox.setOnClickListener(SaveObjectClickListener(this, 2))

        if (viewModel.itemType.canHaveColor) {
            binding.nameSaveAppearanceBox.setOnClickListener(SaveObjectClickListener(this, 3))
            binding.nameSaveAppearanceButton.setOnClickListener(SaveObjectClickListener(this, 4))
        }

        if (viewModel.itemType.canHaveMaps) {
            binding.downloadMapsBox.setOnClickListener(SaveObjectClickListener(this, 5))
        }

        // if the data is sourced from somewhere else, update our view
        if (viewModel.itemType.canHaveColor) {
            viewModel.givenColor.observe(viewLifecycleOwner) { color ->
                color?.let { binding.nameSaveAppearanceButton.setBackgroundColor(it.toColorInt()) }
            }
        }
        if (viewModel.itemType.canHaveMaps) {
            val tilesEstimateUpdater = TilesEstimateUpdater(binding, this)
            viewModel.overallTiles.observe(viewLifecycleOwner) { tilesEstimateUpdater(it) }
            viewModel.overallSize.observe(viewLifecycleOwner) { size ->
                binding.sizeEst.text = if (size != null) StringUtils.formatByteSize(size) else ""
            }
            viewModel.sourceRowInfoLiveData.observe(viewLifecycleOwner) { rowInfos ->
                mapsUpdater(this, binding, rowInfos)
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
        // in the suggestions, so it tops them next time.
        if (this::binding.isInitialized) {
            val newValue = binding.nameSaveNameBox.text.toString()
            if (newValue != viewModel.givenName.value) {
                viewModel.givenName.value = newValue
                (viewModel.nameSuggestions ?: ArrayList<String>().also { viewModel.nameSuggestions = it }).add(0, newValue)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // These are registered on every resume. A new listener replaces any earlier one for the
        // same key.
        setFragmentResultListener("folder selection key", SaveObjectFragmentResultListener(this, 0))
        setFragmentResultListener("select_activity_request_key", SaveObjectFragmentResultListener(this, 1))
        setFragmentResultListener("select_privacy_access_level_request_key", SaveObjectFragmentResultListener(this, 2))

        val activity = (activity as? MainActivity)
        val drawerFragment = parentDrawerId?.let { activity?.getBottomDrawerForId(it) }
        // The footer needs both the drawer and a live activity. Otherwise only a warning is
        // logged.
        if (drawerFragment != null && activity != null && !activity.isFinishing) {
            drawerFragment.footerLayout?.removeAllViews()
            FragmentSaveAndDownloadFooterBinding.inflate(layoutInflater, drawerFragment.footerLayout, true).apply {
                rightButton.setText(R.string.save)
                // 4 is ThreeArgClickListener's save-object confirmation.
                rightButton.setOnClickListener(ThreeArgClickListener(drawerFragment, 4, this@SaveObjectFragment, rightButton))
                leftButton.setText(R.string.cancel)
                // 4 is MultiClickListener's save-object cancel.
                leftButton.setOnClickListener(MultiClickListener(4, this@SaveObjectFragment, drawerFragment))
            }

            // push peeking first time on open
            if (viewModel.hasPendingSave == true) {
                // Ensure that we don't push to drawer the second time these are opened
                viewModel.hasPendingSave = false
                drawerFragment.collapse()
            }
        } else {
            log.warn("cannot setup footer")
        }
        log.trace("onResume")
    }

    /**
     * A null color is ignored. The model stores the color as a hex string.
     */
    override fun onColorSelected(color: Int?) {
        color?.let { color ->
            viewModel.givenColor.value = UIUtils.createColorString(color)
        }
    }

    fun showColorPicker() {
        // Showing a dialog on a finishing or destroyed activity would fail, so the picker is
        // skipped.
        if (activity != null && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            ColorPickerDialog(
                requireContext(),
                viewModel.givenColor.value?.let {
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
            log.warn("activity is null or finishing, skipping color picker")
        }
    }
}
