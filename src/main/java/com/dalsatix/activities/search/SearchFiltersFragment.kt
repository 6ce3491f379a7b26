/*
 * Shows the search filter controls (difficulty and activity-type check boxes, a minimum rating
 * bar, and range sliders for hike length and elevation gain) and keeps searchOptionsModel in step
 * with them. The model arrives as a fragment argument, passes through settingsController in
 * onCreateView, and updateViews copies it into the views. Each user change then builds a new
 * DiscoverOptionsModel from the old one with Builder and hands it to applyFilterChange, which
 * stores it and logs an analytics event. The updatingFilters flag, shared by updateViews and
 * applyFilterChange, keeps the view sync from being logged as user changes. Distances and
 * elevations are held in meters, while the sliders show kilometers or miles and hundreds of meters
 * or feet, chosen by conversionUtils.isMetric; the top slider stop means no upper limit
 * (Float.MAX_VALUE).
 */
package com.dalsatix.activities.search

import com.dalsatix.MapApplication
import com.dalsatix.analytics.AnalyticsController
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RatingBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.core.os.BundleCompat
import android.widget.CheckBox
import com.google.android.material.slider.RangeSlider
import com.dalsatix.activities.search.models.DiscoverOptionsModel
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.databinding.FragmentSearchFiltersBinding
import com.dalsatix.elements.HikeDifficulty
import java.util.EnumSet
import javax.inject.Inject
import kotlin.math.roundToInt
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.dalsatix.util.Range
import com.dalsatix.activities.search.models.DiscoverOptionsModel.ResultType
import com.dalsatix.search.viewmodels.SearchViewModel
import com.dalsatix.settings.SettingsController
import com.dalsatix.util.ConversionUtils

class SearchFiltersFragment : Hilt_SearchFiltersFragment() {
    private val logger: Logger by lazy {
        LoggerFactory.getLogger(SearchFiltersFragment::class.java)
    }

    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var app: MapApplication

    lateinit var binding: FragmentSearchFiltersBinding
    lateinit var searchOptionsModel: DiscoverOptionsModel
    /**
     * True only while updateViews runs. Setting check boxes and the rating there fires the
     * listeners, and applyFilterChange reads this flag to skip analytics for those calls.
     */
    private var updatingFilters = false

    /**
     * Both maps are filled in onCreateView from the current binding and emptied in onDestroyView,
     * so they only refer to views of the live hierarchy. Insertion order (EASY, MODERATE,
     * DIFFICULT; HIKING, FOUR_BY_FOUR) is kept and is also the order of the names joined into the
     * analytics event.
     */
    private val difficultyCheckBoxes = mutableMapOf<HikeDifficulty, CheckBox>()
    private val activityTypeCheckBoxes = mutableMapOf<ResultType, CheckBox>()

    @Inject
    lateinit var conversionUtils: ConversionUtils

    /**
     * Fires for any rating change, including the one updateViews makes on reset. It passes no
     * option names, so the logged "filter values" is null.
     */
    private val ratingChangeListener =
        RatingBar.OnRatingBarChangeListener { _, rating, _ -> applyFilterChange("rating", DiscoverOptionsModel.Builder(searchOptionsModel).setMinimumRating(rating).build()) }

    /**
     * Rebuilds the result types from all boxes rather than toggling one type, so the stored set
     * matches every box after the change. The checked type names, in map order, go to the event as
     * option values.
     */
    private val activityTypeCheckedListener = CompoundButton.OnCheckedChangeListener { _, _ ->
        applyFilterChange("activityType",
            DiscoverOptionsModel.Builder(searchOptionsModel).setResultTypes(EnumSet.noneOf(ResultType::class.java).apply {
                // With no box checked, this stores an empty set, not the default result types.
                addAll(activityTypeCheckBoxes.filterValues { it.isChecked }.keys)
            }).build(),
            *activityTypeCheckBoxes.filterValues { it.isChecked }
                .map { it.key.name }.toTypedArray())
    }

    /**
     * Turns the checked difficulties into one range of enum ordinals, from the lowest to the
     * highest checked. A gap is not kept: checking EASY and DIFFICULT stores the range from EASY's
     * ordinal to DIFFICULT's, which spans any difficulty whose ordinal lies between them.
     */
    private val difficultyCheckedListener = CompoundButton.OnCheckedChangeListener { _, _ ->
        val checkedDifficulties = difficultyCheckBoxes.filterValues { it.isChecked }.keys
        // With no box checked, the default difficulty range is stored rather than an empty one.
        val sizeRange = if (checkedDifficulties.isEmpty()) DiscoverOptionsModel.DEFAULT_HIKE_DIFFICULTY
        else Range(
            checkedDifficulties.minOf { it.ordinal },
            checkedDifficulties.maxOf { it.ordinal })
        applyFilterChange("difficulty", DiscoverOptionsModel.Builder(searchOptionsModel).setHikeDifficulty(sizeRange).build(),
            *difficultyCheckBoxes.filterValues { it.isChecked }.map { it.key.name }
                .toTypedArray())
    }

    /**
     * Only the touch release commits a new length, so dragging does not rebuild the model on every
     * step; the change listener added in updateViews only logs.
     */
    private val hikeLengthTouchListener = object : RangeSlider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: RangeSlider) = Unit

        override fun onStopTrackingTouch(slider: RangeSlider) {
            // Converts slider values to meters. For metric, kilometers are multiplied by 1000, so
            // [5, 12] gives 5000 to 12000; the top stop 30 becomes Float.MAX_VALUE for no upper
            // limit.
            val distanceRange = if (conversionUtils.isMetric) {
                Range(
                    1000 * slider.values[0],
                    if (slider.values[1] >= 30) Float.MAX_VALUE else 1000 * slider.values[1])
            } else {
                // For imperial, miles are divided by 0.000621371 miles per meter, so 10 gives
                // about 16,093 meters; a value of 20, the slider's top, means no upper limit.
                Range(
                    (slider.values[0] / 0.000621371).toFloat(),
                    if (slider.values[1] >= 20) Float.MAX_VALUE else (slider.values[1] / 0.000621371).toFloat())
            }
            applyFilterChange("distance", DiscoverOptionsModel.Builder(searchOptionsModel).setHikeLength(distanceRange).build())
        }
    }

    private val elevationGainTouchListener = object : RangeSlider.OnSliderTouchListener {
        override fun onStartTrackingTouch(slider: RangeSlider) = Unit

        override fun onStopTrackingTouch(slider: RangeSlider) {
            // Metric steps are hundreds of meters, so [3, 12] gives 300 to 1200 meters, and 20
            // (2000 m) lifts the upper limit.
            val elevationRange = if (conversionUtils.isMetric) {
                Range(slider.values[0] * 100,
                    if (slider.values[1] >= 20) Float.MAX_VALUE else slider.values[1] * 100)
            } else {
                // Imperial steps are hundreds of feet, and 100 feet is 30.48 meters, so 15 gives
                // 457.2 meters; 50 (5000 ft) lifts the upper limit.
                Range(
                    (slider.values[0] * 30.48).toFloat(),
                    if (slider.values[1] >= 50) Float.MAX_VALUE else (slider.values[1] * 30.48).toFloat())
            }
            applyFilterChange("elevationGain", DiscoverOptionsModel.Builder(searchOptionsModel).setElevationGain(elevationRange).build())
        }
    }

    /**
     * Returns the same menu resource that onCreateOptionsMenu inflates.
     */
    override fun getMenuResId(): Int {
        return R.menu.menu_search_filters_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // override options menu
        setHasOptionsMenu(true)
        // Precondition: the caller must put the model under the "searchOptionsModel" key. Without
        // it, the error is logged and onCreate returns with searchOptionsModel still unset, and
        // onCreateView reads it.
        searchOptionsModel = arguments?.let {
            BundleCompat.getParcelable(it, "searchOptionsModel", DiscoverOptionsModel::class.java)
        } ?: run {
            logger.error("You must set the searchOptionsModel argument")
            return
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // binding is assigned here, so updateViews and onDestroyView may only run after this
        // point.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_search_filters, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The argument model is passed to settingsController, and its result replaces it as the
        // state the views start from.
        searchOptionsModel = settingsController.getSearchOptionsModel(searchOptionsModel)

        // The maps must be filled before updateViews below, which walks them to set each box.
        difficultyCheckBoxes[HikeDifficulty.EASY] = binding.checkBoxFragmentSearchFiltersDifficultyEasy
        difficultyCheckBoxes[HikeDifficulty.MODERATE] = binding.checkBoxFragmentSearchFiltersDifficultyModerate
        difficultyCheckBoxes[HikeDifficulty.DIFFICULT] = binding.checkBoxFragmentSearchFiltersDifficultyDifficult
        // Listeners are attached before the first updateViews, so any box whose state it changes
        // calls applyFilterChange, where updatingFilters keeps the call out of analytics.
        difficultyCheckBoxes.values.forEach {
            it.setOnCheckedChangeListener(difficultyCheckedListener)
        }

        activityTypeCheckBoxes[ResultType.HIKING] = binding.checkBoxFragmentSearchFiltersActivityHiking
        activityTypeCheckBoxes[ResultType.FOUR_BY_FOUR] = binding.checkBoxFragmentSearchFiltersActivityOffroading
        activityTypeCheckBoxes.values.forEach {
            it.setOnCheckedChangeListener(activityTypeCheckedListener)
        }

        updateViews()

        // Attached only after the first updateViews, so setting the initial rating there calls no
        // listener.
        binding.ratingBarFragmentSearchFiltersMinimumRating.onRatingBarChangeListener = ratingChangeListener

        // Reset keeps location and location type, and clears every other filter. updateViews then
        // re-syncs the views without logging a separate event for each box.
        binding.buttonFragmentSearchFiltersApply.setOnClickListener {
            applyFilterChange("reset",
                DiscoverOptionsModel.Builder()
                    .setElevationGain(DiscoverOptionsModel.DEFAULT_ELEVATION_GAIN)
                    .setHikeDifficulty(DiscoverOptionsModel.DEFAULT_HIKE_DIFFICULTY)
                    .setHikeLength(DiscoverOptionsModel.DEFAULT_HIKE_LENGTH)
                    .setLocation(searchOptionsModel.location)
                    .setLocationType(searchOptionsModel.locationType)
                    .setMinimumRating(0f)
                    .setResultTypes(DiscoverOptionsModel.DEFAULT_RESULT_TYPES)
                    .build())
            updateViews()
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Listeners are removed and the maps emptied so the views of this binding are no longer
        // held or called back; onCreateView fills the maps again with the next binding's views.
        difficultyCheckBoxes.values.forEach { it.setOnCheckedChangeListener(null) }
        difficultyCheckBoxes.clear()

        activityTypeCheckBoxes.values.forEach { it.setOnCheckedChangeListener(null) }
        activityTypeCheckBoxes.clear()
        binding.apply {
            // Slider listeners are cleared here as well; updateViews adds them back each time it
            // runs.
            rangeSeekbarFragmentSearchFiltersElevationGain.clearOnChangeListeners()
            rangeSeekbarFragmentSearchFiltersElevationGain.clearOnSliderTouchListeners()
            rangeSeekbarFragmentSearchFiltersHikeLength.clearOnChangeListeners()
            rangeSeekbarFragmentSearchFiltersHikeLength.clearOnSliderTouchListeners()

            ratingBarFragmentSearchFiltersMinimumRating.onRatingBarChangeListener = null
        }
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first leaves only this fragment's items in the menu, whatever was added before.
        menu.clear()
        inflater.inflate(R.menu.menu_search_filters_fragment, menu)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, not once per creation.
        analyticsController.trackScreen("Search Filters Fragment")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the reset item is handled, and it returns true to consume the event; any other item
        // returns false without calling super.
        return when (item.itemId) {
            R.id.item_menu_search_filters_fragment_reset -> {
                // Same reset as the select-all button.
                applyFilterChange("reset",
                    DiscoverOptionsModel.Builder()
                        .setElevationGain(DiscoverOptionsModel.DEFAULT_ELEVATION_GAIN)
                        .setHikeDifficulty(DiscoverOptionsModel.DEFAULT_HIKE_DIFFICULTY)
                        .setHikeLength(DiscoverOptionsModel.DEFAULT_HIKE_LENGTH)
                        .setLocation(searchOptionsModel.location)
                        .setLocationType(searchOptionsModel.locationType)
                        .setMinimumRating(0f)
                        .setResultTypes(DiscoverOptionsModel.DEFAULT_RESULT_TYPES)
                        .build())
                updateViews()
                true
            }
            else -> false
        }
    }

    /**
     * Every filter change goes through here, and the new model always replaces the current one.
     * The event carries the filter name and any option strings joined by commas; with EASY and
     * DIFFICULT checked, for example, the values are "EASY,DIFFICULT".
     */
    private fun applyFilterChange(filter: String, newOptions: DiscoverOptionsModel, vararg option: String) {
        searchOptionsModel = newOptions

        if (!updatingFilters) {
            // track only changes made by the user, not while the views are being refreshed
            val joinedOptions = if (option.isNotEmpty()) TextUtils.join(",", option) else null
            analyticsController.trackEvent("Change Search Filters",
                mapOf("filter" to filter, "filter values" to joinedOptions))
        }

    }

    /**
     * Copies searchOptionsModel into every control. Slider listeners are taken off first so that
     * setting the slider values here calls none of them; they are added back once the values are
     * set.
     */
    private fun updateViews() {
        updatingFilters = true
        binding.rangeSeekbarFragmentSearchFiltersHikeLength.clearOnChangeListeners()
        binding.rangeSeekbarFragmentSearchFiltersHikeLength.clearOnSliderTouchListeners()
        binding.rangeSeekbarFragmentSearchFiltersElevationGain.clearOnChangeListeners()
        binding.rangeSeekbarFragmentSearchFiltersElevationGain.clearOnSliderTouchListeners()

        // Read into a local before the loop because each isChecked change fires
        // difficultyCheckedListener, which replaces searchOptionsModel with a range built from the
        // boxes set so far. A box is checked when its ordinal lies in the stored range.
        val currentDifficulties = searchOptionsModel.hikeDifficulty
        difficultyCheckBoxes.entries.forEach {
            it.value.isChecked = currentDifficulties.contains(it.key.ordinal)
        }
        // Read first for the same reason; a box is checked when its type is in the stored set.
        val currentActivities = searchOptionsModel.resultTypes
        activityTypeCheckBoxes.entries.forEach { it.value.isChecked = it.key in currentActivities }
        binding.ratingBarFragmentSearchFiltersMinimumRating.rating = searchOptionsModel.minimumRating

        if (conversionUtils.isMetric) {
            // Meters are rounded to whole kilometers and capped at the slider top of 30, so 4600 m
            // shows as 5; an open upper limit shows as 30.
            val hikeLengthLowerKilometers = (searchOptionsModel.hikeLength.lower.toDouble() * 0.001).roundToInt().coerceAtMost(30)
            // ktlint-disable max-line-length
            val hikeLengthUpperKilometers = if (searchOptionsModel.hikeLength.upper >= Float.MAX_VALUE) 30 else (searchOptionsModel.hikeLength.upper.toDouble() * 0.001).roundToInt().coerceAtMost(30)
            binding.rangeSeekbarFragmentSearchFiltersHikeLength.apply {
                setMinSeparationValue(1f)
                valueFrom = 0f
                valueTo = 30f
                values = listOf(hikeLengthLowerKilometers.toFloat(), hikeLengthUpperKilometers.toFloat())
                // Only logs a "distance" event with the unchanged model; hikeLengthTouchListener
                // stores the new range on release.
                addOnChangeListener { _, _, _ ->
                    applyFilterChange("distance", searchOptionsModel)
                }
                addOnSliderTouchListener(hikeLengthTouchListener)
            }
            setRangeText(binding.textViewFragmentSearchFiltersHikeLengthText, hikeLengthLowerKilometers,
                hikeLengthUpperKilometers, 30, R.plurals.length_kilometers)
            // Elevation stays in whole meters for the label, and integer division by 100 gives the
            // slider value, so 1250 m shows as 12. An open upper limit shows as 2000 m, which is
            // 20 on the slider.
            val elevationGainLowerMeters = searchOptionsModel.elevationGain.lower.toInt()
            // ktlint-disable max-line-length
            val elevationGainUpperMeters = if (searchOptionsModel.elevationGain.upper >= Float.MAX_VALUE) 2000 else searchOptionsModel.elevationGain.upper.toInt()
            binding.rangeSeekbarFragmentSearchFiltersElevationGain.apply {
                setMinSeparationValue(1f)
                valueFrom = 0f
                valueTo = 20f
                // the elevation slider works in hundreds of meters
                values = listOf((elevationGainLowerMeters / 100).toFloat(),
                    (elevationGainUpperMeters / 100).toFloat())
                addOnChangeListener { _, _, _ ->
                    applyFilterChange("elevationGain", searchOptionsModel)
                }
                addOnSliderTouchListener(elevationGainTouchListener)
            }
            setRangeText(binding.textViewFragmentSearchFiltersElevationGainText, elevationGainLowerMeters,
                elevationGainUpperMeters, 2000, R.plurals.length_meters)
        } else {
            // Meters are rounded to whole miles, so 8047 m times 0.000621371 is about 5.0 and
            // gives 5; an open upper limit shows as 20.
            val hikeLengthLowerMiles =
                (searchOptionsModel.hikeLength.lower.toDouble() * 0.000621371).roundToInt()
            // ktlint-disable max-line-length
            val hikeLengthUpperMiles = if (searchOptionsModel.hikeLength.upper >= Float.MAX_VALUE) 20 else (searchOptionsModel.hikeLength.upper.toDouble() * 0.000621371).roundToInt()
            binding.rangeSeekbarFragmentSearchFiltersHikeLength.apply {
                setMinSeparationValue(1f)
                valueFrom = 0f
                valueTo = 20f
                values = listOf(hikeLengthLowerMiles.toFloat(), hikeLengthUpperMiles.toFloat())
                addOnChangeListener { _, _, _ ->
                    applyFilterChange("distance", searchOptionsModel)
                }
                addOnSliderTouchListener(hikeLengthTouchListener)
            }
            setRangeText(binding.textViewFragmentSearchFiltersHikeLengthText, hikeLengthLowerMiles,
                hikeLengthUpperMiles, 20, R.plurals.length_miles)
            // Meters are rounded to whole feet and capped at 5000, so 300 m is about 984 ft and
            // shows on the slider as 9 after integer division by 100.
            val elevationGainLowerFeet = (searchOptionsModel.elevationGain.lower.toDouble() * 3.28084).roundToInt().coerceAtMost(5000)
            // ktlint-disable max-line-length
            val elevationGainUpperFeet = if (searchOptionsModel.elevationGain.upper >= Float.MAX_VALUE) 5000 else (searchOptionsModel.elevationGain.upper.toDouble() * 3.28084).roundToInt().coerceAtMost(5000)
            binding.rangeSeekbarFragmentSearchFiltersElevationGain.apply {
                // A separation of 5 steps keeps the two thumbs at least 500 ft apart, where the
                // metric slider keeps 1 step, or 100 m.
                setMinSeparationValue(5f)
                valueFrom = 0f
                valueTo = 50f
                // the elevation slider works in hundreds of feet
                values = listOf((elevationGainLowerFeet / 100).toFloat(),
                    (elevationGainUpperFeet / 100).toFloat())
                addOnChangeListener { _, _, _ ->
                    applyFilterChange("elevationGain", searchOptionsModel)
                }
                addOnSliderTouchListener(elevationGainTouchListener)
            }
            setRangeText(binding.textViewFragmentSearchFiltersElevationGainText, elevationGainLowerFeet,
                elevationGainUpperFeet, 5000, R.plurals.length_feet)
        }
        // Cleared only after all views are set, so later user changes are logged again.
        updatingFilters = false
    }

    /**
     * Builds the label from the formatted lower value and the upper value, where the upper text
     * gets the search_filters_infinite_max wrapping once it reaches the slider top. For example,
     * with lower 5, upper 30 and bound 30 in kilometers, "5" and the wrapped "30" go through the
     * length_kilometers plural and then into search_filters_range_text.
     */
    private fun setRangeText(
        rangeTextView: TextView,
        rangeLower: Int,
        rangeUpper: Int,
        sliderRangeUpperBound: Int,
        plurals: Int,
    ) {
        // "%,d" adds the default locale's grouping separators, so 2000 becomes "2,000" in English.
        val rangeString = "%,d".format(rangeLower)
        val openEndedString =
            if (rangeUpper < sliderRangeUpperBound) {
                "%,d".format(rangeUpper)
            } else {
                getString(R.string.search_filters_infinite_max, "%,d".format(rangeUpper))
            }
        // The plural form is chosen by rangeUpper, so the unit word agrees with the upper value.
        val closeEndedString = resources.getQuantityString(plurals, rangeUpper, openEndedString)
        rangeTextView.text =
            resources.getString(
                R.string.search_filters_range_text,
                rangeString,
                closeEndedString,
            )
    }

    companion object {
        /** The hike search options the filters screen opens with, as the search holds them. */
        fun getOptions(searchViewModel: SearchViewModel): DiscoverOptionsModel =
            searchViewModel.hikeSearchOptionsModel.value!!
    }
}
