/*
 * Wraps a track as a one-argument callback, so the same track can be applied to whatever target
 * the caller passes in. Type 0 needs a StatView as target and the other types need a
 * MainMapBehavior, or the cast throws.
 */
package com.dalsatix.statViews

import app.data.Track
import app.util3.AmpliEventSource
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.mapviews.behaviors.MapActionRunnable
import com.dalsatix.mapviews.behaviors.MenuActionHandler

// type selects the action: 0 = update a stat view, 1 = queue a map action, otherwise edit the track
class TrackStatAction(private val track: Track,
                      private val type: Int) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (type) {
            0 -> {
                val statView = target as StatView
                statView.updateFromTrack(track)
            }
            1 -> {
                val behavior = target as MainMapBehavior
                // This does not act now; it puts a MapActionRunnable on the behavior's
                // pendingActions queue.
                behavior.pendingActions.enqueue(MapActionRunnable(behavior, track, 0))
            }
            else -> {
                val behavior = target as MainMapBehavior
                // A planned route goes through MenuActionHandler with 1, a recording track with 0,
                // and any other track goes straight to editTrack. Planned route is checked first,
                // so a track that is both uses 1.
                if (track.isPlannedRoute()) {
                    behavior.performAction(MenuActionHandler(behavior, AmpliEventSource.EDIT_ELEMENT_ACTION, track, 1))
                } else if (track.isRecording()) {
                    behavior.performAction(MenuActionHandler(behavior, AmpliEventSource.EDIT_ELEMENT_ACTION, track, 0))
                } else {
                    behavior.editTrack(track, AmpliEventSource.EDIT_ELEMENT_ACTION)
                }
            }
        }
    }
}
