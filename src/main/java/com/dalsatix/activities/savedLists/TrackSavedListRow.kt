/*
 * Fills one saved-track or route row from a cursor with a title, a summary line, a visibility
 * toggle and a thumbnail, and moves the thumbnail load and the toggle work onto an IO coroutine
 * scope. bindView records trackId, which setChecked, setupDropdown and the toggle coroutine later
 * use. clearView passes nulls through the same setters, so a reused row shows nothing left over
 * from its last binding. The row is built by an assisted factory from its view, and the lateinit
 * fields are field-injected; bindView reads app, so they must be set before it runs.
 */
package com.dalsatix.activities.savedLists

import android.content.Context
import android.database.Cursor
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.Button

import androidx.appcompat.widget.PopupMenu
import androidx.core.content.res.ResourcesCompat

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Track
import com.dalsatix.locations.TrackRecordingController
import com.dalsatix.locations.TrackThumbnailer
import com.dalsatix.mapviews.behaviors.RoutingMode
import com.dalsatix.uiUtil.SavedListRow
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.DateUtils
import com.dalsatix.util.UnitUtils

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.slf4j.LoggerFactory

import unnamed.DispatchingClickListener
import unnamed.ThumbnailLoadCoroutine
import unnamed.TrackEnabledToggleCoroutine

class TrackSavedListRow @AssistedInject constructor(
    @Assisted view: View,
    @AppIoCoroutineScope internal val ioScope: CoroutineScope
) : SavedListRow(view) {

    @Inject lateinit var app: MapApplication
    @Inject lateinit var analyticsController: AnalyticsController
    @Inject lateinit var locationProviderUtils: LocationsProviderUtils
    @Inject lateinit var trackRecordingController: TrackRecordingController

    /**
     * Stays 0 until bindView runs, so before binding, setChecked looks up track 0 and
     * setupDropdown compares the recording id against 0.
     */
    var trackId: Long = 0
    private val thumbnailButton : Button = view.findViewById<View>(R.id.thumbnail_button)  as Button
    internal val log by lazy { LoggerFactory.getLogger(TrackSavedListRow::class.java) }

    /**
     * This one listener instance is kept in a field so that setColorPickerEnabled can attach it
     * again after removing it.
     */
    private val thumbnailClickListener = DispatchingClickListener(this, 21)

    init {
        thumbnailButton.setOnClickListener(thumbnailClickListener)
    }

    /**
     * A null track hides the icon and clears its image. Otherwise the icon is tagged with track.id
     * before the background load starts, which ties the view to the track it was requested for.
     */
    fun loadThumbnail(track: Track?){
        if (track == null) {
            setIcon(null)
            setIconVisibility(View.GONE)
            return
        }

        val thumbnailer = TrackThumbnailer(track)
        icon.tag = track.id
        ioScope.launch(block = ThumbnailLoadCoroutine(thumbnailer, this, track))
    }

    /**
     * Route summary example: a BICYCLE route gives the biking label, three spaces, then the
     * distance string. A route whose mode is none of the three shows only the distance. A plain
     * track shows its creation date instead.
     */
    override fun bindView(view: View, context: Context, cursor: Cursor) {
        val track = Track(cursor)
        setTitle(track.getName())
        if (track.isRoute) {
            var routeName: String? = null
            when (track.getRoutingMode()) {
                RoutingMode.BICYCLE -> routeName = app.mainActivity.getString(R.string.biking_route)
                RoutingMode.CAR -> routeName = app.mainActivity.getString(R.string.driving_route)
                RoutingMode.PEDESTRIAN -> routeName = app.mainActivity.getString(R.string.hiking_route)
                else -> {}
            }
            var summaryText = UnitUtils.getDistanceString(track.statistics.totalDistance)
            if (routeName != null) {
                summaryText = "$routeName   $summaryText"
            }
            setSummary(summaryText.trim())
        } else {
            setSummary(DateUtils.dateOnlyString(track.getCreateTime()))
        }
        // trackId is set before setEnabled and loadThumbnail, so the toggle and thumbnail work see
        // the new id.
        trackId = track.id
        setEnabled(track.getEnabled())
        loadThumbnail(track)
    }

    /**
     * A null passed to setEnabled or loadThumbnail hides the toggle or the icon rather than only
     * blanking it.
     */
    override fun clearView(view: View?) {
        super.clearView(view)
        setTitle(null)
        setSummary(null)
        setEnabled(null)
        loadThumbnail( null)
    }

    override fun enabledToggled(){
        ioScope.launch(block = TrackEnabledToggleCoroutine(this))
    }

    /**
     * Disabling also clears isClickable. Enabling does not need to restore it, because Android's
     * setOnClickListener makes the view clickable again.
     */
    fun setColorPickerEnabled(enabled: Boolean){
        if (enabled){
            thumbnailButton.setOnClickListener(thumbnailClickListener)
        } else {
            thumbnailButton.setOnClickListener(null)
            thumbnailButton.isClickable = false
        }
    }

    /**
     * null hides the toggle and drops its image. true shows the show_on drawable tinted with the
     * theme's colorPrimary using SRC_ATOP. false shows the untinted show_off drawable. If
     * enabledToggle is null, nothing changes.
     */
    fun setEnabled(enabled: Boolean?) {
        if(enabled == null) {
            enabledToggle?.let {
                it.setImageDrawable(null)
                it.visibility = View.GONE
            }
            return
        }
        enabledToggle?.let{
            it.visibility = View.VISIBLE
            if (java.lang.Boolean.TRUE == enabled) {
                val drawable = ResourcesCompat.getDrawable(app.resources,
                    R.drawable.show_on, app.mainActivity.theme)
                // If the drawable cannot be loaded, the toggle stays visible with its previous
                // image.
                if(drawable != null) {
                    val color = UIUtils.getThemedColor(R.attr.colorPrimary)
                    val colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                    // If applying the tint throws, the drawable is still shown, just without the
                    // tint.
                    try {
                        drawable.colorFilter = colorFilter
                    } catch(e: Exception) {}
                    it.setImageDrawable(drawable)
                }
            } else {
                it.setImageResource(R.drawable.show_off)
            }
        }
    }

    /**
     * Checking shows a check mark. Unchecking reloads the track by trackId to restore its
     * thumbnail, but only when iconResource is positive. If no track is found, the icon is left as
     * it is.
     */
    override fun setChecked(checked: Boolean){
        this.checked = checked
        if (checked) {
            icon.setImageResource(R.drawable.check_small)
        } else {
            if(iconResource > 0) {
                val track = locationProviderUtils.getTrack( trackId )
                track?.let{
                    loadThumbnail(it)
                }
            }
        }
    }

    /**
     * The integer selects the right-hand controls: 0 shows recording status, 1 shows a dropdown
     * menu and 2 is selection mode. Any other value changes nothing.
     */
    override fun setupDropdown(rightControlState: Int, callback: PopupMenu.OnMenuItemClickListener){
        when (rightControlState){
            0 -> {
                // recording state
                if(trackRecordingController.getRecordingTrackId() == trackId) {
                    setStatusIconVisibility(View.VISIBLE)
                    // INVISIBLE, unlike GONE, keeps the toggle's space, so the row layout does not
                    // shift while the status icon is shown.
                    enabledToggle?.visibility = View.INVISIBLE
                    if (trackRecordingController.isRecording){
                        setStatusIcon(R.drawable.recording_indicator)
                    } else {
                        setStatusIcon(R.drawable.pause_indicator)
                    }
                } else { //clear out any recording stuff
                    setStatusIconVisibility(View.GONE)
                    clearStatusIcon()
                    clearMainIcon()
                    setIconVisibility(View.GONE)

                    enabledToggle?.let{
                        it.visibility = View.VISIBLE
                        it.tag = trackId
                    }
                }
            }
            1 -> {
                // dropdown state
                enabledToggle?.let{
                    it.visibility = View.VISIBLE
                    it.tag = trackId
                }
                // The arrow is tinted with colorOnBackground, and the callback receives item
                // clicks from the folder_item_dropdown menu opened from the status icon.
                setStatusIcon(UIUtils.getBitmapForDrawable(R.drawable.icon_arrow_circle_down, UIUtils.getThemedColor(R.attr.colorOnBackground)))
                setUseCheckable(false)
                setStatusIconMenu(R.menu.folder_item_dropdown, callback)
            }
            2 -> {
                // select type
                enabledToggle?.visibility = View.GONE
                clearStatusIcon()
                setUseCheckable(false)
            }
        }
    }

    companion object {
        const val UNSET_VALUE = 0x0
    }
}
