/*
 * Edits a waypoint inside a bottom drawer. The name and notes fields, the coordinate form and the
 * icon and folder buttons all read from and write to a view model shared across the edit-waypoint
 * nav graph. Typed coordinates come back through the CoordinateEntryObserver callbacks, are
 * converted to WGS84 when the formatter needs it and are validated before they reach the view
 * model, while location changes in the view model reach the form through an observer. The
 * formatter is created in onCreateView, watches text from onResume until onDestroyView, and the
 * save/cancel footer and the folder result listener are set up again on each resume.
 */
package com.dalsatix.saveObjectFragments

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.mapbox.geojson.Point
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.coordinates.CoordinateEntryObserver
import com.dalsatix.coordinates.CoordinateFormatter
import com.dalsatix.coordinates.CoordinateUtil
import com.dalsatix.locations.Waypoint
import com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils
import com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.util.GeoMath
import com.dalsatix.util.GeometryUtil
import dagger.hilt.android.AndroidEntryPoint
import com.dalsatix.databinding.FragmentEditWaypointBinding
import com.dalsatix.databinding.FragmentSaveAndDownloadFooterBinding
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import unnamed.EditWaypointClickListener
import unnamed.EditWaypointLambda
import unnamed.WaypointEditClickListener

@AndroidEntryPoint
class EditWaypointFragment :
    Hilt_EditWaypointFragment(), CoordinateEntryObserver {
    /**
     * Scoped to the edit-waypoint nav graph, so this state is shared with the icon picker and the
     * folder picker of that graph.
     */
    internal val viewModel: EditWaypointViewModel by hiltNavGraphViewModels(R.id.edit_waypoint_nav_graph)

    override val logger: Logger by lazy { LoggerFactory.getLogger(EditWaypointFragment::class.java) }

    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var subscriptionController: SubscriptionController

    @Inject
    lateinit var mapDownloadCreationUtils: MapDownloadCreationUtils

    @Inject
    lateinit var coordinateUtil: CoordinateUtil

    @Inject
    lateinit var app: MapApplication
    /**
     * Replaced on every onCreateView; onResume and onDestroyView use it and so depend on
     * onCreateView having run first.
     */
    private lateinit var coordinateFormatter: CoordinateFormatter
    internal lateinit var binding: FragmentEditWaypointBinding

    override fun onDestroyView() {
        coordinateFormatter.stopWatchingText()
        // setFragmentResultListener registers on parentFragmentManager, so this clears the same
        // key that onResume set.
        parentFragmentManager.clearFragmentResultListener("folder selection key")
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The footer is rebuilt on every resume.
        setupFooter()
        coordinateFormatter.startWatchingText()
        // The folder picker's result carries the chosen id under "parent folder id", and
        // registering again on each resume replaces the earlier listener for this key.
        setFragmentResultListener("folder selection key") { _, bundle ->
            viewModel.parentFolderSelectionChanged(bundle.getLong("parent folder id"), requireContext())
        }
    }

    fun setupFooter() {
        // If parentDrawerId is null or no drawer matches it, an error is logged and no footer is
        // built. The old footer views are removed first so that rebuilding on each resume does not
        // stack footers, and both buttons use the same listener class, differing only in the last
        // argument.
        parentDrawerId?.let { app.mainActivity.getBottomDrawerForId(it) }
            ?.also { bottomSheet ->
                bottomSheet.footerLayout?.removeAllViews()
                FragmentSaveAndDownloadFooterBinding.inflate(layoutInflater, bottomSheet.footerLayout, true).apply {
                    rightButton.setText(R.string.save)
                    rightButton.setOnClickListener(EditWaypointClickListener(this@EditWaypointFragment, bottomSheet, 1))
                    leftButton.setText(R.string.cancel)
                    leftButton.setOnClickListener(EditWaypointClickListener(this@EditWaypointFragment, bottomSheet, 0))
                }
            } ?: logger.error("bottom sheet drawer fragment is null, cannot setup footer")
    }

    /**
     * Shows a location set elsewhere (map, loaded waypoint) in the coordinate form, in the user's
     * datum unless the formatter handles the projection itself.
     */
    fun updateCoordinatesLabel(location: Location?) {
        location?.let {
            val point = GeometryUtil.pointFromLocation(it)
            // For example, with a formatter that does not handle projection, a WGS84 location is
            // shown after convertToUserDatum; otherwise the raw point is passed on.
            coordinateFormatter.updateForm(if (coordinateFormatter.handlesProjection()) point else coordinateUtil.convertToUserDatum(point))
        }
    }

    /**
     * Unreadable input resets the location, tagged "textfield" like typed input. Unlike
     * coordinateUpdated, this does not look the elevation up again.
     */
    override fun coordinateError() {
        val defaultCoordinate = Waypoint.defaultLocation

        viewModel.updateLocation(defaultCoordinate, "textfield")
    }

    /**
     * A null point, or one failing GeoMath.isValidLocation, leaves the view model unchanged.
     */
    override fun coordinateUpdated(point: Point?) {
        // The parameter is shadowed by a var so that the converted point can replace it.
        var point: Point? = point
        // Typed input is in the user's datum, so it is converted back to WGS84 unless the
        // formatter handles the projection itself.
        if (point != null && !coordinateFormatter.handlesProjection()) {
            point = coordinateUtil.convertToWGS84(point)
        }
        val location = point?.let { GeometryUtil.locationFromPoint(it) }
        if (location != null && GeoMath.isValidLocation(location)
        ) {
            viewModel.updateLocation(
                location,
                "textfield"
            )
            // Runs only after a valid location has been stored.
            viewModel.updateElevation()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new formatter is made for every view, with this fragment as its observer, so
        // coordinateUpdated and coordinateError receive the typed input.
        coordinateFormatter = coordinateUtil.getNewFormatter()
        coordinateFormatter.setObserver(this)

        binding = DataBindingUtil.inflate<FragmentEditWaypointBinding>(
            inflater, R.layout.fragment_edit_waypoint, container, false
        )
        // With the view lifecycle as owner, LiveData used in the layout stops updating when the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.model = viewModel
        // Every edit is written straight to the view model, and null text becomes a null name or
        // null notes.
        binding.waypointName.addTextChangedListener(afterTextChanged = { text ->
            viewModel.givenName.value = text?.toString()
        })
        binding.nameSaveNotesBox.addTextChangedListener(afterTextChanged = { text ->
            viewModel.givenNotes.value = text?.toString()
        })

        binding.nameSaveFolderButton.setOnClickListener(WaypointEditClickListener(this, 0))

        binding.coordinateFormContainer.addView(coordinateFormatter.getForm())
        val locationUpdater = EditWaypointLambda(this, 0)
        // invalidateAll makes every binding expression re-evaluate after each location change, not
        // only the ones that depend on a single field.
        viewModel.locationLiveData
            .observe(viewLifecycleOwner) {
                locationUpdater(it)
                binding.invalidateAll()
            }
        val iconUpdater = EditWaypointLambda(this, 1)
        viewModel.currentIconImage.observe(viewLifecycleOwner) { iconUpdater(it) }

        binding.iconButton.setOnClickListener(WaypointEditClickListener(this, 1))

        return binding.root
    }
}
