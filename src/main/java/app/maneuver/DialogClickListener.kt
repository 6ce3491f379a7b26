/*
 * Handles a dialog button press on the turn-by-turn screen, choosing the action from the mode
 * fixed at construction. Mode 0 launches an AppShutdownTask on the fragment's IO coroutine scope.
 * Mode 1 stops track recording, opens the map menu and launches a detail task for the recorded or
 * selected track. Any other mode only opens the map menu.
 */
package app.maneuver

import android.content.DialogInterface
import app.newsletter.AppShutdownTask
import app.util3.TrackRecordingDetailTask
import vq.CoroutineLauncher

class DialogClickListener(
    private val fragment: TurnByTurnRoutingBehavior,
    private val mode: Int
): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(mode) {
            0 -> {
                CoroutineLauncher.launch(fragment.appIoCoroutineScope,null,null, AppShutdownTask(fragment, null, 5), 3)

            }
            1 -> {
                fragment.trackRecordingController.stopRecording();
                fragment.host.mainActivity?.openMapFragmentMenu();

                var selectedTrackId = fragment.trackRecordingController.recordingTrackId;

                // A negative recording id falls back to the id stored under the selected-track
                // preference, or -1 when it is unset.
                if (selectedTrackId < 0)
                    selectedTrackId = fragment.settingsController.getLong(
                        fragment.trackPrefs.selectedTrackKey.value,
                        -1
                    );

                val currentTrack =
                    if (selectedTrackId >= 0) fragment.locationProviderUtils.getTrackById(
                        selectedTrackId
                    ) else null;
                // When there is no non-negative id or no track with that id, only a warning is
                // logged.
                if (currentTrack == null) {
                    (fragment.logger.value).warn("cannot show details for a null track")
                } else {
                    CoroutineLauncher.launch(fragment.appIoCoroutineScope,null,null,TrackRecordingDetailTask(currentTrack,fragment,null,8), 3)

                }

            }
            else -> {
                fragment.host.mainActivity?.openMapFragmentMenu()
            }
        }
    }

}
