package com.dalsatix.saveObjectFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.mapbox.geojson.Point
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.di.ApplicationScope
import concurrency.BackgroundDispatcher
import app.coordinates.CoordinateConverter
import app.coordinates.CoordinateEditor
import dagger.hilt.android.AndroidEntryPoint
import com.dalsatix.databinding.FragmentEditWaypointBinding
import app.ui2.FooterFragment
import fragments.FragmentResultUtils
import javax.inject.Inject
import org.osgeo.proj4j.BasicCoordinateTransform
import org.osgeo.proj4j.ProjCoordinate
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.fragments.HiltEditWaypointBase
import app.util3.GeoUtils
import utils.LocationUtils
import app.download2.WaypointEditViewModel

@AndroidEntryPoint
class EditWaypointFragment :
    HiltEditWaypointBase() {
    /**
     * Scoped to the parent fragment, so this state is shared with the parent and its other
     * children.
     */
    internal val viewModel: WaypointEditViewModel by viewModels({ requireParentFragment() })

    override fun usesParentFragment(): Boolean {
        return false
    }

    override val logger: Logger by lazy { LoggerFactory.getLogger(EditWaypointFragment::class.java) }

    @Inject
    lateinit var coordinateUtil: CoordinateConverter

    @Inject
    lateinit var applicationScope: ApplicationScope

    @Inject
    lateinit var backgroundDispatcher: BackgroundDispatcher
    private lateinit var coordinateFormatter: CoordinateEditor

    /**
     * Releases the formatter and clears the folder listener that onResume registers on every
     * resume.
     */
    override fun onDestroyView() {
        coordinateFormatter.removeListeners()
        parentFragmentManager.clearFragmentResultListener("folder selection key")
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The footer is also rebuilt whenever altitude changes.
        setupFooter()
        coordinateFormatter.addListeners()
        // Must use the same key that onDestroyView clears.
        FragmentResultUtils.setResultListener(this, "folder selection key") { _, bundle ->
            viewModel.onFolderSelected(bundle)
        }
    }

    fun setupFooter() {
        getDrawer()
            ?.also { bottomSheet ->
                FooterFragment.setupFooter(
                    this,
                    { viewModel.save() },
                    {
                        // Cancel dismisses the sheet before notifying the view model.
                        bottomSheet.dismiss()
                        viewModel.cancel()
                    },
                    3
                )
            } ?: logger.error("bottom sheet drawer fragment is null, cannot setup footer")
    }

    /**
     * Tagged "textfield" like typed input. Unlike setCoordinateFromPoint, this does not call
     * applyLocation.
     */
    fun clearCoordinate() {
        val defaultCoordinate = LocationUtils.toLocation(
            GeoUtils.defaultPoint
        )

        viewModel.setLocation(defaultCoordinate, "textfield")
    }

    /**
     * A null point, or one failing GeoUtils.isValid, leaves the view model unchanged.
     */
    fun setCoordinateFromPoint(point: Point?) {
        var point: Point? = point
        // Input comes in from a map as WGS84, so we need to convert it to the correct datum
        // if it's being used
        if (!coordinateFormatter.isReadOnly()) {
            val datumKey = coordinateUtil.app.context.getString(R.string.key_datum)
            val datum = coordinateUtil.settingsController.getString(datumKey, "wgs84")
            // rebuild the transform only when the selected datum has changed
            if (datum != coordinateUtil.currentDatum) {
                // Map input is already WGS84, so no transform is needed and the point passes
                // through as is.
                if (datum == "wgs84") {
                    coordinateUtil.coordinateTransform = null
                } else {
                    coordinateUtil.initializeCrs()
                    coordinateUtil.coordinateTransform =
                        BasicCoordinateTransform(coordinateUtil.sourceCrs, coordinateUtil.targetCrs)
                }
                coordinateUtil.currentDatum = datum
            }
            val transform = coordinateUtil.coordinateTransform
            if (transform != null) {
                val coordinate = ProjCoordinate()
                // ProjCoordinate takes x as longitude and y as latitude, and the result is read
                // back in that order.
                transform.transform(ProjCoordinate(point!!.longitude(), point.latitude()), coordinate)
                point = Point.fromLngLat(coordinate.x, coordinate.y)
            }
        }
        val location = point?.let { LocationUtils.toLocation(it) }
        if (location != null && GeoUtils.isValid(location)
        ) {
            viewModel.setLocation(
                location,
                "textfield"
            )
            viewModel.applyLocation()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Created for each view and released in onDestroyView. It must exist before onResume calls
        // resume().
        coordinateFormatter = coordinateUtil.createCoordinateFormatter()
        coordinateFormatter.setFragment(this)

        val binding = DataBindingUtil.inflate<FragmentEditWaypointBinding>(
            inflater, R.layout.fragment_edit_waypoint, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.waypointName.addTextChangedListener(afterTextChanged = { text ->
            viewModel.setName(text?.toString())
        })
        binding.nameSaveNotesBox.addTextChangedListener(afterTextChanged = { text ->
            viewModel.setNotes(text?.toString())
        })

        binding.folderButton.setOnClickListener { viewModel.onFolderClicked() }

        binding.coordinateContainer.addView(coordinateFormatter.createView())
        viewModel.altitude
            .observe(viewLifecycleOwner) { setupFooter() }
        viewModel.coordinate
            .observe(viewLifecycleOwner) { binding.invalidateAll() }

        binding.cameraButton.setOnClickListener { viewModel.onCameraClicked() }

        return binding.root
    }
}
