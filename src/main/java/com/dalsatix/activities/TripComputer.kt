/*
 * Shows live recording stats for the track being recorded and lets the user name that track and
 * choose its activity type. onCreateView inflates the layout and wires the pause/resume button,
 * the name field and the activity picker, and it can give an empty-named track a default name.
 * onSelected, onPause and the name field's focus listener write the user's name and activity onto
 * the track. onPause, refreshTrack and onCreateView then run SuspendStateTask on it in a
 * coroutine. refreshTrack reloads whichever track the recording controller reports, and
 * recordingTrackDidChange and onRefresh both call it. onResume restores the selected activity from
 * the track when none is held, and clearTrackInfo resets the name, activity and pause state.
 */
package com.dalsatix.activities

import activity.ActivityType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.statViews.StatView
import com.dalsatix.statViews.RecordButtonOnClickListener
import com.dalsatix.statViews.graphStats.DistanceElevationGraph
import com.dalsatix.statViews.graphStats.SpeedTimeGraph
import com.dalsatix.statViews.labelStats.Altitude
import com.dalsatix.statViews.labelStats.Ascent
import com.dalsatix.statViews.labelStats.AveragePace
import com.dalsatix.statViews.labelStats.AverageSpeed
import com.dalsatix.statViews.labelStats.CoordinateStat
import com.dalsatix.statViews.labelStats.CurrentSpeed
import com.dalsatix.statViews.labelStats.Distance
import com.dalsatix.statViews.labelStats.MaxElevation
import com.dalsatix.statViews.labelStats.MaxSpeed
import com.dalsatix.statViews.labelStats.MinElevation
import com.dalsatix.statViews.labelStats.MovingPace
import com.dalsatix.statViews.labelStats.MovingSpeed
import com.dalsatix.statViews.labelStats.MovingTime
import com.dalsatix.statViews.labelStats.StoppedTime
import com.dalsatix.statViews.labelStats.TotalTime
import fragments.ActivityTypeClick
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import recording.RecordingControlsCallback
import com.dalsatix.locations.Track
import app.ui2.SuspendStateTask

/** Displays the stats for a track activity in progress. */
class TripComputer : Hilt_TripComputer() {
    /**
     * Built once per fragment instance and shared by every RecordButtonOnClickListener created in
     * onCreateView.
     */
    private val pauseResumeCallback: RecordingControlsCallback = RecordingControlsCallback(this)
    /**
     * Returned unchanged by defaultStatClasses: fifteen label stats followed by two graphs.
     */
    private val statClasses: List<Class<out StatView>> =
        listOf(
            CoordinateStat::class.java,
            Altitude::class.java,
            Ascent::class.java,
            AverageSpeed::class.java,
            CurrentSpeed::class.java,
            MovingSpeed::class.java,
            MaxSpeed::class.java,
            Distance::class.java,
            MaxElevation::class.java,
            MinElevation::class.java,
            AveragePace::class.java,
            MovingPace::class.java,
            MovingTime::class.java,
            StoppedTime::class.java,
            TotalTime::class.java,
            SpeedTimeGraph::class.java,
            DistanceElevationGraph::class.java
        )

    /**
     * Emptied and set to null in onDestroyView, so it only refers to the current view's container.
     */
    private var recordingControls: ViewGroup? = null
    internal var pauseResumeButton: CompoundButton? = null
    private var pauseResumeListener: RecordButtonOnClickListener? = null
    private var activityField: TextView? = null
    /**
     * Read in onSelected and onPause to copy the typed name onto the track.
     */
    private var trackNameField: EditText? = null
    /**
     * Activity id chosen for the track, or null when none is chosen. It is set by onSelected and
     * onResume and cleared by clearTrackInfo and by onResume when there is no track. onPause
     * writes it into the track's activity list.
     */
    internal var selectedActivityName: String? = null

    /**
     * Never reassigned here, so onCreateView's comparison only matches a track whose name is the
     * empty string.
     */
    private var lastTrackName: String = ""
    override val logger: Logger by lazy { LoggerFactory.getLogger(TripComputer::class.java) }

    /**
     * Uses the runtime class name, so a subclass gets a key of its own.
     */
    override val statsKey: String by lazy { this::class.java.name }

    override fun defaultStatClasses(): List<Class<out StatView?>> {
        return statClasses
    }

    /**
     * The max argument is ignored; every tick clears the name, activity and pause state.
     */
    fun onTick(max: Long) {
        clearTrackInfo(this)
    }

    fun onRefresh(max: Long) {
        refreshTrack()
    }

    public override fun onSelected(activityType: ActivityType) {
        // An empty id is rejected with a warning, so neither the field nor the track changes.
        if (activityType.id.isEmpty()) {
            logger.warn("no activity selected")
            return
        }
        selectedActivityName = activityType.id
        // An id that activitiesController does not know yields null, and nothing changes.
        val selectedActivity = findActivityType(selectedActivityName)
        if (selectedActivity != null) {
            track?.let { trackValue ->
                context?.let { ctx ->
                    activityField?.requestFocus()
                    // The typed text is stored first, so the track carries the user's name when
                    // the naming call below receives it. Its result then replaces the name on both
                    // the track and the field.
                    trackValue.setName(trackNameField?.text.toString())
                    val name = trackValue.getRecordedTrackNameWithActivityId(ctx, activitiesController, selectedActivity)
                    trackValue.setName(name)
                    trackNameField?.setText(name)
                    logger.info("new track name {}", trackValue.getName())
                }
            }
            // The activity label is updated even when there is no track or context.
            activityField?.setText(selectedActivity.displayName)
        }
    }

    public override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing before inflating leaves only the trip_computer items, whatever super added.
        menu.clear()
        inflater.inflate(R.menu.trip_computer, menu)
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        // Loads the activity types and hears the pick; onDestroyView undoes the registration.
        attachActivitiesController()
        val v = inflater.inflate(R.layout.tripcomputer, null)
        setupListView(v)
        recordingControls = v.findViewById(R.id.recording_controls)
        // The button is looked up twice. The listener is new for each view, but every listener
        // shares pauseResumeCallback.
        val pauseResumeButton: CompoundButton = v.findViewById(R.id.pauseresumebutton)
        pauseResumeListener = RecordButtonOnClickListener(pauseResumeCallback)
        v.findViewById<CompoundButton>(R.id.pauseresumebutton)
            .setOnClickListener(pauseResumeListener)
        this.pauseResumeButton = pauseResumeButton
        // A null name makes findActivityType use the track's first activity id.
        val activityType = findActivityType(null)
        val activityTypeName = activityType?.displayNameResId
        logger.trace("creating trip computer view for $activityType")
        trackNameField = (v.findViewById<EditText>(R.id.track_name_field)).apply {
            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // Losing focus is what copies an edited name onto the track.
                    track?.setName(text.toString())
                }
            }
            setOnEditorActionListener { _, _, _ ->
                clearFocus()
                false
            }
        }
        trackNameField?.let {
            // A default name is only applied when the activity type resolves and the track name is
            // empty. For example, a track with activity "hike" and name "" gets getDefaultName for
            // the hike resource.
            if (activityTypeName != null && track?.getName() == lastTrackName) {
                track?.let { track ->
                    track.setName(track.getDefaultName(v.context, activityTypeName))
                    // Launched without waiting, so the field shows the new name before the task
                    // finishes.
                    ioLifecycleScope.launch { SuspendStateTask(track, 0).run() }
                    it.setText(track.getName(), TextView.BufferType.EDITABLE)
                }
            }
        }
        // One listener instance serves both the activity label and the picker icon.
        val activityTypeClick = ActivityTypeClick(this, 4)
        logger.info("setup activity field, on create view")
        activityField =
            (v.findViewById<TextView>(R.id.track_activity_field)).apply {
                setOnClickListener(activityTypeClick)
                // Shows the activity's name resource, or the prompt when the track has no known
                // activity.
                text =
                    activityTypeName?.let {
                        getString(activityTypeName)
                    } ?: getString(R.string.required_activity_prompt)
            }
        val picker: ImageView? = v.findViewById(R.id.track_activity_button_view)
        picker?.setOnClickListener(activityTypeClick)
        updateDrawerPeekHeight()
        return v
    }

    public override fun onDestroyView() {
        recordingControls?.removeAllViews()
        recordingControls = null
        listView = null
        // The listener is only cleared while it is still this fragment, so one registered later by
        // another owner stays.
        if (activitiesController.selectionListener === this) {
            activitiesController.selectionListener = null
        }
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.gps_status_button -> {
                GpsStatusFragment().show(requireActivity().supportFragmentManager.beginTransaction(), "gps")
            }
        }
        // Returns false even after showing the GPS status dialog.
        return false
    }

    override fun onPause() {
        super.onPause()
        track?.let { track ->
            val activityTypes = track.activity
            trackNameField?.let { nameField ->
                track.setName(nameField.text.toString())
            }
            selectedActivityName?.let { selectedName ->
                if (!activityTypes.contains(selectedName)) {
                    activityTypes.clear()
                    activityTypes.add(selectedName)
                }
            }

            // Runs after the name and activity are written, on ioLifecycleScope, without blocking
            // onPause.
            ioLifecycleScope.launch {
                SuspendStateTask(track, 0).run()
            }
        }
    }

    /** The drawer showing this trip computer fits its peek height to the content again. */
    private fun updateDrawerPeekHeight() {
        drawerId?.let { (activity as? MainActivity)?.getBottomDrawerForId(it)?.updatePeekHeight() }
    }

    private fun findActivityType(activityName: String?): com.dalsatix.activities.activitiesmenu.ActivityType? {
        return if (activityName != null) {
            activitiesController.findActivityById(activityName)
        } else {
            track?.let {
                // Only the first entry is tried, and an empty id counts as none. So ["", "hike"]
                // yields null here.
                val firstActivityName = it.activity.firstOrNull()?.ifEmpty { null }
                firstActivityName?.let { name ->
                    activitiesController.findActivityById(name)
                }
            }
        }
    }

    override fun refreshTrack() {
        // The track is reloaded from the recording controller's current id before
        // super.refreshTrack runs. The recompute is then launched on lifecycleScope, which differs
        // from the ioLifecycleScope used elsewhere.
        loadTrack(trackRecordingController.recordingTrackId)
        logger.trace("finished loadTrackWithId on ${track?.id}")
        super.refreshTrack()
        lifecycleScope.launch {
            logger.trace("RECOMPUTE STARTING ${track?.id}")
            track?.let { SuspendStateTask(it, 0).run() }
            logger.trace("RECOMPUTE DONE")
        }
    }

    /**
     * The recorder names its track when its service connects and whenever recording starts or
     * ends; the trip computer then works on that track, so a name or activity entered here lands
     * on it.
     */
    override fun recordingTrackDidChange(trackId: Long) {
        refreshTrack()
    }

    override fun onResume() {
        super.onResume()
        // Everything below is skipped while the fragment is not visible.
        if (isVisible) {
            analyticsController.track("Trip Fragment")
            // Stats are only updated once the GPS provider has a location.
            if (gpsProvider.location != null) {
                updateStats()
            }
            pauseResumeListener?.updateRecordingStatus()
            updateDrawerPeekHeight()
            val currentTrack = track
            if (currentTrack != null) {
                // Only fills an empty selection, so a choice made in onSelected is not
                // overwritten. Empty ids are skipped, so ["", "hike"] selects "hike", unlike
                // findActivityType(null).
                if (selectedActivityName == null) {
                    val firstActivityName = currentTrack.activity.firstOrNull { it.isNotEmpty() }
                    firstActivityName?.let { name ->
                        selectedActivityName = name
                        activityField?.let { field ->
                            val activityType = findActivityType(name)
                            // An unknown id shows the prompt, but selectedActivityName still keeps
                            // that id.
                            val activityName = activityType?.displayName ?: getString(R.string.required_activity_prompt)
                            field.text = activityName
                        }
                    }
                }
            } else {
                logger.trace("no track on TC:onResume")
                activityField?.setText(R.string.required_activity_prompt)
                // Without a track, the activity label and the selection are both reset.
                selectedActivityName = null
            }
        }
    }

    companion object {
        /** Clears the track name, the selected activity and the pause state of [tripComputer]. */
        @JvmStatic
        fun clearTrackInfo(tripComputer: TripComputer) {
            tripComputer.trackNameField?.text?.clear()
            tripComputer.activityField?.text = tripComputer.getString(R.string.required_activity_prompt)
            tripComputer.selectedActivityName = null
            // Setting isChecked does not invoke the button's click listener, so no pause or resume
            // request is sent.
            tripComputer.pauseResumeButton?.isChecked = false
        }
    }
}
