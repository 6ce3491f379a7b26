/*
 * Binds one track cursor row: the name, a second line that depends on whether the track is a
 * route, a source label, the toggle, and a thumbnail. The thumbnail is loaded on the app IO scope.
 * The icon's tag holds the bound trackId, and the completion callback checks it before showing the
 * icon. setStatus switches the status icon and toggle between three modes: non-checkable (2),
 * downloadable (1), and local (0). The current recording track gets a recording or pause
 * indicator. app, locationProviderUtils and trackRecordingController must be assigned before
 * binding or status updates.
 */
package app.hilt.fragment

import android.content.Context
import android.database.Cursor
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.q2_2
import com.google.android.gms.internal.play_billing.q1_2
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import data.ActivityType
import app.data.LocationsDao
import data.Track
import app.data.TrackRecordingController
import app.data.TrackThumbnailHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.sections.ItemViewHolder
import app.sections.ViewUtils
import app.util3.DateFormats
import app.util3.UnitFormat

class TrackSavedListRow(view: View, private val appIoCoroutineScope: CoroutineScope)
    : ItemViewHolder(view) {
    private val lazyLogger: Lazy<Logger> = lazy { LoggerFactory.getLogger(TrackSavedListRow::class.java) }
    lateinit var trackRecordingController: TrackRecordingController
    /**
     * The constructor wires this view's click listener, and TrackSavedListAdapter.createRow may
     * replace or remove it.
     */
    val icon3: ImageView = view.findViewById<ImageView>(R.id.icon)
    var trackId: Long = 0
        private set
    // Tapping the icon toggles the row's selection
    val onIconClickListener = View.OnClickListener { setChecked(!isChecked) }
    init {
        icon3.setOnClickListener(onIconClickListener)
    }

    lateinit var app: MapApplication
    lateinit var locationProviderUtils: LocationsDao

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        val track = Track(cursor)
        setLine1(track.name)
        // Routes show an activity label plus distance. Other tracks show only their start date.
        if (track.isRoute) {
            var str: String? = null
            when (track.activityType) {
                ActivityType.BIKING -> {
                    str = app.mainActivity.getString(R.string.biking_route)
                }
                ActivityType.HIKING -> {
                    str = app.mainActivity.getString(R.string.hiking_route)
                }
                ActivityType.DRIVING -> {
                    str = app.mainActivity.getString(R.string.driving_route)
                }
                else -> {}
            }
            // The label and distance are joined by three spaces, for example "<hiking label>
            // <distance>". trim removes padding when a label or distance string is empty.
            var distance: String = UnitFormat.formatDistance(track.stats.distance, true, 1, false)
            str?.let { distance = "$str   $distance" }
            setLine2(distance.trim())
        } else {
            val date: String = DateFormats.formatShortDate(track.startTime)
            setLine2(date)
        }
        // Must be stored before setStatus and setChecked run, because both read trackId.
        this.trackId = track.trackId
        this.setToggleState(track.active)
        bindTrackState(track)
        val source: String? = track.source
        val sourceLabel: String? = source?.let { q1_2.C(app.mainActivity, it) }
        // line3 is cleared and hidden when there is no source or no label is produced, so a
        // recycled row does not keep an old label.
        if (sourceLabel != null) {
            line3.text = sourceLabel
            line3.visibility = View.VISIBLE
        } else {
            line3.text = null
            line3.visibility = View.GONE
        }
    }

    override fun clear() {
        // Resetting the tag to 0L makes any pending thumbnail callback fail its trackId check,
        // unless the track id is 0.
        icon.setTag(0L)
        icon.setImageBitmap(null)
        iconResId = 0
    }

    override fun setStatus(status: Int, callback: q2_2) {
        val statusIcon: ImageView = getStatusIcon()
        val mEnable: View? = getEnabledToggle()
        when (status) {
            2 -> {
                mEnable?.visibility = View.GONE
                clearStatusIcon()
                isCheckable = false
            }
            // Status 1 shows a download arrow tinted with the theme color. Tapping it calls
            // toggleTrackDownload with the caller's callback.
            1 -> {
                if (mEnable != null) {
                    mEnable.visibility = View.VISIBLE
                    mEnable.tag = trackId
                }
                statusIcon.setImageBitmap(ViewUtils.loadBitmap(R.drawable.icon_arrow_circle_down, ViewUtils.getThemeColor(
                    R.attr.colorOnBackground)))
                isCheckable = false
                statusIcon.setOnClickListener { toggleTrackDownload(this, callback) }
            }
            0 -> {
                // For the track currently being recorded, the toggle becomes INVISIBLE, which
                // keeps its space, and the indicator reflects recording versus paused. The early
                // returns skip the normal reset below.
                if (trackRecordingController.getCurrentTrackId() == trackId) {
                    statusIcon?.visibility = View.VISIBLE
                    mEnable?.visibility = View.INVISIBLE
                    if (trackRecordingController.isRecording()) {
                        statusIcon.setImageResource(R.drawable.recording_indicator)
                        return
                    }
                    statusIcon.setImageResource(R.drawable.pause_indicator)
                    return
                }
                // Any other track in status 0 clears the status icon and the main icon, then shows
                // the toggle tagged with trackId.
                statusIcon?.visibility = View.GONE
                clearStatusIcon()
                icon.setImageResource(0)
                setIconVisibility(View.GONE)
                if (mEnable != null) {
                    mEnable.visibility = View.VISIBLE
                    mEnable.tag = trackId
                }
            }
        }
    }

    private fun bindTrackState(track: Track) {
        val helper = TrackThumbnailHelper(track)
        // The tag is set before launching, so a callback arriving after the row is rebound to
        // another track sees a different tag and does not show the icon.
        icon.tag = track.trackId
        appIoCoroutineScope.launch {
            helper.getFile(app.applicationContext, track) {
                if (icon.tag == track.trackId) {
                    setIconVisibility(View.VISIBLE)
                }
            }
        }
    }

    override fun setChecked(checked: Boolean) {
        isChecked = checked
        if (checked) {
            icon.setImageResource(R.drawable.check_small)
        }
        else if (iconResId > 0) {
            val track: Track? = locationProviderUtils.getTrackById(trackId)
            if (track != null) {
                bindTrackState(track)
            }
        }
    }
}
