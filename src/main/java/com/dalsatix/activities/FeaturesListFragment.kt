/*
 * Shows the features found at a tapped map location, with weather, elevation, distance and action
 * buttons, inside a bottom drawer. onCreate seeds the view model with the features and location
 * passed in the arguments, and onCreateView builds the list and the action-button row and observes
 * the view model's LiveData. The view model holds the shared state: features, marked location, and
 * the last distance-and-elevation text. onDestroyView removes the drawer listener and unbinds the
 * action-button row, and onResume puts the tap indicator back at the marked location if none is
 * shown.
 */
package com.dalsatix.activities

import android.content.ClipboardManager
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatix.MapApplication
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup
import com.dalsatix.databinding.FragmentFeatureListBinding
import com.dalsatix.elementpages.adapters.ElementModelListAdapter
import com.dalsatix.elementpages.rowdefinitions.ActionButtonsElementRowDefinition
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.mapUtil.ElevationLookup
import com.dalsatix.settings.SettingsController
import com.dalsatix.tutorials.RouteTutorialController
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.LogUtil
import com.dalsatix.util.UnitUtils
import com.dalsatix.weather.WeatherController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.abs
import org.slf4j.Logger
import unnamed.FeatureListSubmitter
import unnamed.FeatureListUpdater
import unnamed.WeatherWidgetUpdater
import unnamed.FeatureListVisibilityLambda
import unnamed.FeaturesListClickListener
import app.ui2.FragmentResultHandler
import app.ui2.FunctionObserver
import unnamed.LongClickHandler
import unnamed.MultiActionRunnable
import unnamed.ListSelectionCallbacks
import app.ui2.FragmentAction

/**
 * Hilt injects the lateinit fields below when the fragment attaches, so they can be used from
 * onCreate on.
 */
@AndroidEntryPoint
class FeaturesListFragment : Hilt_FeaturesListFragment() {

    @Inject
    lateinit var gpsProvider: CustomGpsProvider

    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var globalMobilePropertyGroup: GlobalMobilePropertyGroup

    @Inject
    lateinit var weatherController: WeatherController

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var routeTutorialController: RouteTutorialController

    /**
     * The view model is scoped to this fragment, so it survives view recreation and configuration
     * changes, which is why onCreate seeds it only when markedLocation is still null.
     */
    internal val viewModel: FeaturesListViewModel by viewModels()

    /**
     * Kept so that onDestroyView unbinds the same binding that onCreateView bound; null before the
     * first view is created.
     */
    private var actionButtonsRowDefinition: ActionButtonsElementRowDefinition? = null

    private var actionButtonsBinding: ViewDataBinding? = null

    /**
     * Stays null if the fragment had no context when onCreate ran.
     */
    internal var clipboardManager: ClipboardManager? = null


    override fun isToolbarVisibleInDrawer(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe casts turn a missing argument into null instead of throwing; because of type
        // erasure, the list cast checks only that the value is an ArrayList, not its element type.
        val features = this.arguments?.getParcelableArrayList<Parcelable>(KEY_FEATURES) as? ArrayList<ElementModel>
        val markedLocation = this.arguments?.getParcelable<Parcelable>(KEY_MARKED_LOCATION) as? Location

        clipboardManager = context?.getSystemService(ClipboardManager::class.java)

        // Each map tap creates a new features list and a new Location. If the viewModel already has a
        // marked location (e.g. after a screen restart), keep its values, otherwise use the ones from the Bundle.
        viewModel.drawerId = parentDrawerId
        if (viewModel.markedLocation == null) {
            viewModel.setFeatures(features ?: emptyList())
            viewModel.markedLocation = markedLocation
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        val binding = FragmentFeatureListBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // A lifecycle owner lets data-binding expressions observe LiveData, and they stop when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.features.layoutManager = LinearLayoutManager(context)
        // elementModelItemCallback is initialised at construction, so it is ready here even though
        // it is declared further down.
        val adapter = ElementModelListAdapter(
            parentDrawerId,
            elementModelItemCallback,
            ListSelectionCallbacks(
                this,
                20
            )
        )
        binding.features.adapter = adapter
        // With no parent drawer id, no drawer is found and no open listener is added.
        val bottomDrawer = parentDrawerId?.let {
            app.mainActivity.getBottomDrawerForId(it)
        }
        bottomDrawer?.addDrawerOpenListener(drawerOpenListener)
        binding.loadingIndicator.show()
        // if weather is disabled, hide the entire section of the UI
        if (viewModel.weatherController.weatherEnabled == true) {
            viewModel.weatherLiveData.observe(
                viewLifecycleOwner,
                FunctionObserver(WeatherWidgetUpdater(binding, this))
            )
            binding.currentWeather.root.setOnClickListener(FeaturesListClickListener(this, 1))
        } else {
            binding.currentWeather.root.visibility = View.GONE
            binding.optionalWidgetDivider.visibility = View.GONE
        }
        // Every observer is tied to the view lifecycle, so updates stop at onDestroyView and are
        // registered again for the next view.
        viewModel.featureElementModelListLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(FeatureListSubmitter(binding))
        )

        // A new row definition is made for each view and stored in a field, so onDestroyView can
        // unbind it.
        val actionButtonsRowDefinition = ActionButtonsElementRowDefinition()
        val actionButtonsBinding =
            actionButtonsRowDefinition.inflate(binding.actionButtonBarLayout)
        this.actionButtonsBinding = actionButtonsBinding
        // If inflate returns null, nothing is bound or added, but the definition is still stored
        // and its route button still goes to the drawer.
        actionButtonsBinding?.let {
            actionButtonsRowDefinition.bind(
                actionButtonsBinding,
                viewModel
            )
            binding.actionButtonBarLayout.addView(
                actionButtonsBinding.root,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        this.actionButtonsRowDefinition = actionButtonsRowDefinition
        parentDrawerId?.let {
            app.mainActivity.getBottomDrawerForId(it)
        }?.setTutorialButton(actionButtonsRowDefinition.createRouteButton)

        binding.coordinateText.setOnLongClickListener(LongClickHandler(this, 1))
        binding.searchButton.setOnClickListener(FeaturesListClickListener(this, 0))

        binding.features.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )

        // Draws the text once with unknown elevation before any elevation value arrives, so the
        // distance can appear straight away.
        updateElevationAndDistanceText(null, binding.elevationAndDistanceText)
        viewModel.elevationLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(FeatureListUpdater(this, binding))
        )

        viewModel.loadingLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(
                FeatureListVisibilityLambda(
                    binding,
                    1
                )
            )
        )

        viewModel.listEmptyLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(
                FeatureListVisibilityLambda(
                    binding,
                    0
                )
            )
        )

        val elementDeletedListener = FragmentResultHandler(this, 0)
        // The listener is registered again for each new view under the same key, and each
        // registration replaces the previous listener for that key.
        setFragmentResultListener("KEY_ELEMENT_DELETED") { key, bundle -> elementDeletedListener(key, bundle) }

        return binding.root
    }

    /** Sends the weather-details open event with the distance to the marked location. */
    fun buildFeaturesListWeatherOpenEvent(distance: Double) {
        MultiActionRunnable(this, distance, 0).run()
    }

    /**
     * Builds the combined text, stores it in viewModel.distanceAndElevationString and shows it.
     * Example: with a 10-second-old fix and elevation 250, elevation_format is filled with the
     * distance string for 250 and joined with distance_from_me_format by
     * same_line_separated_text_format. With a 45-second-old fix, only the elevation text is shown.
     */
    fun updateElevationAndDistanceText(elevation: Double?, textView: TextView) {
        // show the distance from the current location only if that location is recent enough
        var distanceText = ""
        val distanceFromLastKnown = gpsProvider.location
        if (distanceFromLastKnown != null &&
            abs(System.currentTimeMillis() - distanceFromLastKnown.time) < MAX_LOCATION_AGE_MS
        ) {
            distanceText =
                UnitUtils.getDistanceFromString(distanceFromLastKnown, viewModel.markedLocation)
            // An empty distance string leaves distanceText empty, so only the elevation part is
            // shown.
            if (distanceText.isNotEmpty()) {
                distanceText =
                    getString(com.dalsatix.R.string.distance_from_me_format, distanceText)
            }
        }

        val elevationText =
            if (elevation != null && ElevationLookup.isReasonable(elevation)) {
                getString(
                    com.dalsatix.R.string.elevation_format,
                    UnitUtils.getUnreducedDistanceString(elevation, 0)
                )
            } else {
                getString(
                    com.dalsatix.R.string.elevation_format,
                    getString(com.dalsatix.R.string.unknown)
                )
            }

        // The text is stored in the view model as well, so it outlives this view.
        viewModel.distanceAndElevationString = if (distanceText.isNotEmpty()) {
            getString(
                com.dalsatix.R.string.same_line_separated_text_format,
                elevationText,
                distanceText
            )
        } else {
            elevationText
        }

        textView.text = viewModel.distanceAndElevationString
    }

    override fun onDestroyView() {
        // Pairs with the registration in onCreateView, so the drawer does not keep a listener for
        // a destroyed view.
        parentDrawerId?.let {
            app.mainActivity.getBottomDrawerForId(it)
        }?.removeDrawerOpenListener(drawerOpenListener)
        // Unbinding only happens when a binding was inflated; both fields keep their last values
        // after this.
        actionButtonsBinding?.let { actionButtonsRowDefinition?.unbind(it) }
        super.onDestroyView()
    }

    /**
     * A single instance per fragment, so the object that is added and the object that is removed
     * are the same.
     */
    private val drawerOpenListener = FragmentAction(this, 0)

    private val elementModelItemCallback = object : DiffUtil.ItemCallback<ElementModel>() {

        // Location is compared by its string form and geometry only by its bounding box, so two
        // shapes with equal boxes count as unchanged content.
        override fun areContentsTheSame(
            oldItem: ElementModel,
            newItem: ElementModel
        ): Boolean {
            return oldItem.iconResourceId == newItem.iconResourceId &&
                oldItem.iconName == newItem.iconName &&
                oldItem.title == newItem.title &&
                oldItem.subtitle == newItem.subtitle &&
                oldItem.location?.toString() == newItem.location?.toString() &&
                oldItem.geometry?.bbox() == newItem.geometry?.bbox()
        }

        // The runtime class is part of identity, so two models of different classes with equal
        // type and id are treated as a removal plus an insertion instead of a rebind.
        override fun areItemsTheSame(oldItem: ElementModel, newItem: ElementModel): Boolean {
            return oldItem.type == newItem.type &&
                oldItem.id == newItem.id &&
                oldItem.javaClass == newItem.javaClass
        }
    }

    companion object {
        /**
         * Argument keys read in onCreate: features as a parcelable ArrayList and the marked
         * location as a Parcelable.
         */
        const val KEY_MARKED_LOCATION = "KEY_MARKED_LOCATION"
        const val KEY_FEATURES = "KEY_FEATURES"
        val LOG: Logger = LogUtil.getLogger(FeaturesListFragment::class.java)
        // 30 seconds
        const val MAX_LOCATION_AGE_MS = 30000
    }

    override fun onResume() {
        super.onResume()
        // The tap indicator is shown again only when the interaction controller has none, so an
        // existing indicator is not replaced.
        viewModel.markedLocation?.also { markedLocation ->
            val interactionController = app.mainActivity.getInteractionController()
            if (interactionController != null && interactionController.tapIndicatorCoordinate == null) {
                interactionController.showTapIndicator(
                    GeometryUtil.pointFromLocation(
                        markedLocation
                    )
                )
            }
        }
    }
}
