/*
 * Describes one kind of element page row per type value: getLayoutId and getViewType map the type
 * to a layout and a view type, canHandle decides from the data whether that row should appear, and
 * bind fills the inflated binding. Most rows take an ElementPageViewModel and read its live data
 * values at the moment of the call, so a row reflects the model's state as it was then. Types with
 * no branch of their own fall back to BaseElementBinder. The companion's updateDistanceText
 * formats the distance from the stored last location to a given one.
 */
package app.element

import android.graphics.drawable.StateListDrawable
import android.location.Location
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import app.databinding.ClickableRowsBinding
import app.databinding.ElevationChartBinding
import app.databinding.InfoRowBinding
import app.databinding.ItemBindingBase
import app.databinding.ProgressBinding
import app.databinding.GroupToggleElementRowBinding
import app.elementpage2.ElementPageViewModel
import app.sponsoredroute.Difficulty
import app.util3.GeoUtils
import app.util3.UnitFormat
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.ElementDescriptionSectionModel

/**
 * Binder for the simple element rows; [type] selects the row kind.
 */
class ElementRowDelegate(val type: Int) : BaseElementBinder() {
    /**
     * Each type from 0 to 19 has its own layout; any other value, negative or above 19, gets the
     * title row.
     */
    override fun getLayoutId() = when (type) {
        0 -> R.layout.description_body_element_row
        1 -> R.layout.description_title_element_row
        2 -> R.layout.elevation_chart_element_row
        3 -> R.layout.error_element_row
        4 -> R.layout.feature_details_field_element_row
        5 -> R.layout.group_toggle_element_row
        6 -> R.layout.header_element_row
        7 -> R.layout.hike_metadata_compact_element_row
        8 -> R.layout.hike_metadata_element_row
        9 -> R.layout.loading_indicator_element_row
        10 -> R.layout.location_details_element_row
        11 -> R.layout.metadata_table_element_row
        12 -> R.layout.metadata_websites_element_row
        13 -> R.layout.month_graph_stat_element_row
        14 -> R.layout.notes_element_row
        15 -> R.layout.profile_info_element_row
        16 -> R.layout.source_element_row
        17 -> R.layout.sponsored_route_stats_element_row
        18 -> R.layout.stats_summary_element_row
        19 -> R.layout.subtitle_element_row
        else -> R.layout.title_element_row
    }

    override fun canHandle(data: Any?): Boolean {
        // Each predicate reads the current live data values without observing them, so a null
        // value usually hides the row. Type 9 matches only an overlay value of exactly false, so
        // null hides the spinner; type 15 turns non-ViewModel data into null and then false; type
        // 14 shows notes when the element has changes or a non-blank note. Types 3, 4, 6 and 10
        // have no predicate here and defer to the base class.
        return when (type) {
            // description body
            0 -> (data as? ElementDescriptionSectionModel)?.body?.isNotEmpty() == true
            // description title
            1 -> (data as? ElementDescriptionSectionModel)?.header?.isNotEmpty() == true
            // elevation chart
            2 -> (data is ElementPageViewModel) && data.showOverlayLiveData.value == true && (
                data.geometryLiveData.value is LineString || data.geometryLiveData.value is MultiLineString
            )

            // group toggle
            5 -> {
                // Unlike the other predicates this one throws for data that is not an
                // ElementPageViewModel instead of returning false. The toggle needs a primary
                // action and at least two actions: a list of one, or a null list counted as zero,
                // hides it.
                if (data is ElementPageViewModel) {
                    val primary = data.primaryActionLiveData.value
                    val build = data.actionListLiveData.value
                    primary != null && (build?.size ?: 0) > 1
                } else throw IllegalArgumentException("data should be of type ElementViewModel")
            }

            // compact hike metadata
            7 -> data is ElementPageViewModel && (
                data.altitudeLiveData.value != null
                    || data.hikeSubtitle.value != null
                )

            // hike metadata
            8 -> data is ElementPageViewModel && (
                data.altitudeLiveData.value != null
                    || data.hikeSubtitle.value != null
                    || data.hikeTrailLength.value != null
                )

            // loading indicator
            9 -> (data as? ElementPageViewModel)?.showOverlayLiveData?.value == false

            // metadata table
            11 -> (data is ElementPageViewModel) && data.osmTagsCount.value.orEmpty().isNotEmpty()
            // metadata websites
            12 -> data is String && data.isNotEmpty()
            // month graph
            13 -> (data is ElementPageViewModel) && data.photoCountLiveData.value != null
            // notes
            14 -> (data is ElementPageViewModel) && (
                data.waypointElevationLiveData.value?.hasChanges() == true
                    || data.waypointNoteLiveData.value.isNullOrBlank() == false
                )

            // profile info
            15 -> !(data as? ElementPageViewModel)?.trackLengthText?.value.isNullOrEmpty()

            // source
            16 -> (data is ElementPageViewModel) && !(data.mapStyleName.value.isNullOrEmpty())

            // sponsored route stats
            17 -> (data is ElementPageViewModel) && (
                data.distanceLabel.value != null
                    || data.elevationGainText.value != null
                    || data.hikeSubtitle.value != null
                )

            // stats summary
            18 -> (data is ElementPageViewModel) && (
                data.distanceLabel.value != null
                    || data.elevationGainText.value != null
                    || data.timeTextLiveData.value != null
                    || data.distanceText.value != null
                    || data.elevationLossText.value != null
                )

            // subtitle
            19 -> (data is ElementPageViewModel) && !(data.subtitleLiveData.value.isNullOrEmpty())

            else -> super.canHandle(data)
        }
    }

    /**
     * Each of the 20 known types has its own view type, and any other type shares 1000 with the
     * title row, matching the fallback in getLayoutId.
     */
    override fun getViewType() = when (type) {
        0 -> 1012
        1 -> 1011
        2 -> 1010
        3 -> 1015
        4 -> 1018
        5 -> 1017
        6 -> 1004
        7 -> 1023
        8 -> 1016
        9 -> 1024
        10 -> 1025
        11 -> 1029
        12 -> 1030
        13 -> 1007
        14 -> 1026
        15 -> 1021
        16 -> 1036
        17 -> 1032
        18 -> 1005
        19 -> 1001
        else -> 1000
    }

    /**
     * Types 0, 1, 3, 6, 7, 8, 10, 11, 12, 13, 15, 16 and 19 use the base binding. Among the
     * branches below, 2, 4, 17 and 18 skip mismatched data silently, while 5, 9 and 14 throw
     * IllegalArgumentException.
     */
    override fun bind(binding: ViewDataBinding, data: Any?) {
        when (type) {
            // elevation chart
            2 -> {
                if (data is ElementPageViewModel && binding is ElevationChartBinding) {
                    binding.chart.apply {
                        // The same listener goes on the chart and on the root, so a tap on either
                        // the chart or the rest of the row triggers it.
                        setOnClickListener(data.pendingMapUpdate)
                    }
                    binding.root.apply {
                        setOnClickListener(data.pendingMapUpdate)
                    }
                }
            }

            // feature details field
            4 -> {
                if (data is Pair<*, *>) {
                    // The pair's first and second values go to two binding variables by id.
                    binding.setVariable(14, data.first)
                    binding.setVariable(15, data.second)
                }
            }

            // group toggle
            5 -> {
                if (binding !is GroupToggleElementRowBinding) {
                    throw IllegalArgumentException("binding should be of type GroupToggleElementRowBinding")
                } else if (data !is ElementPageViewModel) {
                    throw IllegalArgumentException("data should be of type ElementViewModel")
                } else {
                    val selectedItem = data.primaryActionLiveData.value
                    val actionList = data.actionListLiveData.value
                    if (selectedItem != null && actionList != null) {
                        binding.radioGroup.apply {
                            val textColor = ContextCompat.getColorStateList(context, R.color.radio_button_color_selector)
                            val rPadding = context.resources.getDimensionPixelSize(R.dimen.search_padding_xsmall)
                            val rIds = SparseArray<DownloadState2>(actionList.size)
                            // Existing buttons are removed first so that rebinding a recycled row
                            // does not add a second set.
                            removeAllViews()
                            actionList.indices.forEach { index ->
                                val id = View.generateViewId()
                                val item = actionList[index]
                                rIds.put(id, item)
                                // Backgrounds form a segmented control: index 0 is the left piece,
                                // indices up to size-2 are middle pieces, and the last is the
                                // right piece. With 3 actions that gives left, middle, right; with
                                // 2 it gives left, right.
                                val backgroundDrawable = when (index) {
                                    0 -> R.drawable.radio_button_left_selector
                                    in Int.MIN_VALUE..<actionList.size - 1 -> R.drawable.radio_button_middle_selector
                                    else -> R.drawable.radio_button_right_selector
                                }
                                // Zero width with weight 1 splits the group's width equally among
                                // the buttons.
                                addView(
                                    RadioButton(context).apply {
                                        setBackgroundResource(backgroundDrawable)
                                        // An empty StateListDrawable leaves no radio circle, so
                                        // only the background shows the checked state.
                                        setButtonDrawable(StateListDrawable())
                                        // The selected action is matched by identity, not by
                                        // equality.
                                        isChecked = item === selectedItem
                                        gravity = Gravity.CENTER
                                        this.id = id
                                        setPadding(rPadding, rPadding, rPadding, rPadding)
                                        text = item.label
                                        setTextColor(textColor)
                                    },
                                    RadioGroup.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                                )
                            }
                            // The listener is attached only after the buttons and their initial
                            // checks exist, and it receives the id-to-action map plus the view
                            // model.
                            setOnCheckedChangeListener(RadioFilterListener(rIds, data))
                        }
                    }
                }
            }

            // loading indicator
            9 -> {
                if (binding !is ProgressBinding) {
                    throw IllegalArgumentException("binding should be of type LoadingIndicatorElementRowBinding")
                }
                if (data !is ElementPageViewModel) {
                    throw IllegalArgumentException("data should be of type ElementViewModel")
                }
                // Without a lifecycle owner on the binding nothing is observed, and show keeps its
                // current value.
                binding.lifecycleOwner?.let { owner ->
                    data.showOverlayLiveData.observe(owner) { show ->
                        binding.show = show
                    }
                }
            }

            // notes
            14 -> {
                require(data is ElementPageViewModel) { "Failed requirement." }
                require((binding is InfoRowBinding)) { "Failed requirement." }
                binding.lifecycleOwner?.let { owner ->
                    data.waypointNoteLiveData.observe(owner) {
                        binding.bindElement(description = it)
                    }
                }
                // The icon is hidden unless the element has changes, and the same flag is handed
                // to the click listener.
                val syncSyncable = data.waypointElevationLiveData.value?.hasChanges() == true
                if (!syncSyncable) {
                    binding.icon.visibility = View.GONE
                }

                binding.root.setOnClickListener(ElementRowClickListener(0, binding, data, syncSyncable))
            }

            // sponsored route stats
            17 -> {
                if (data is ElementPageViewModel && binding is ItemBindingBase) {
                    val actionText = binding.titleText
                    val imageView = binding.imageView
                    val diff = data.hikeSubtitle.value
                    if (diff != null) {
                        // The label comes from the application instance, and the when has no else
                        // branch, so every Difficulty case has a matching circle.
                        actionText.text = MapApplication.instance.getString(diff.labelRes)
                        imageView.visibility = View.VISIBLE
                        val drawable = when (diff) {
                            Difficulty.EASY -> R.drawable.sponsored_route_easy_difficulty_circle
                            Difficulty.MODERATE -> R.drawable.sponsored_route_moderate_difficulty_circle
                            Difficulty.DIFFICULT -> R.drawable.sponsored_route_difficult_difficulty_circle
                        }
                        imageView.setImageResource(drawable)
                    } else {
                        // With no difficulty the title shows the unknown word and the image is
                        // hidden and cleared, so a recycled row keeps no old circle.
                        actionText.setText(R.string.unknown_word)
                        imageView.visibility = View.GONE
                        imageView.setImageDrawable(null)
                    }
                    val duration = data.timeTextLiveData.value
                    // Only "day" and "multiday" have their own strings; any other non-null value
                    // shows the unknown word, and a null value leaves actionText as it was.
                    if (duration != null) {
                        binding.actionText.setText(
                            when (duration) {
                                "day" -> R.string.sponsored_route_time_day
                                "multiday" -> R.string.sponsored_route_time_multiday
                                else -> R.string.unknown_word
                            }
                        )
                    }
                }
            }

            // stats summary
            18 -> {
                if (data is ElementPageViewModel && binding is ClickableRowsBinding) {
                    val imageView = binding.iconView
                    // The icon shows only when the model has a primary click listener, and the
                    // root gets that listener, or null when there is none.
                    imageView.visibility = data.primaryClickListener?.let { _ -> View.VISIBLE } ?: View.GONE
                    binding.root.setOnClickListener(data.primaryClickListener)
                }
            }

            else -> super.bind(binding, data)
        }
    }

    companion object {
        /**
         * Shows the distance and bearing from the database's last location to location, and hides
         * the view when location is null or the last location fails GeoUtils.isValidLocation.
         */
        @JvmStatic
        fun updateDistanceText(textView: TextView, location: Location?) {
            with(MapApplication.instance) {
                val fromLocation = database.lastLocation
                if (location != null && GeoUtils.isValidLocation(fromLocation)) {
                    textView.isVisible = true
                    textView.text = getString(
                        R.string.distance_from_me_format,
                        UnitFormat.formatDistanceAndBearing(fromLocation, location)
                    )
                } else {
                    textView.isVisible = false
                }
            }
        }
    }
}
