/*
 * Waits 750 ms, then logs the route tutorial's tap-mode analytics event with the current
 * recording, online, cellular and carrier values. It then shows a rectangular tap-target prompt
 * over the given view on the main activity. This follows the snap-mode prompt's pattern with
 * different text and event. Its RouteTutorialStateListener is built with 2.
 */
package com.dalsatix.tutorials

import android.view.View

import com.dalsatix.R

import kotlinx.coroutines.delay

import ly.iterative.itly.Itly
import ly.iterative.itly.ShowRouteTutorialTapModeStep

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal

import unnamed.RouteTutorialStateListener

suspend fun tapModePromptCoroutine(controller: RouteTutorialController, view: View) {
    // The delay suspends rather than blocks the caller's thread.
    delay(750L)
    // These values are read after the delay, so the event records the state at display time.
    val isRecording = controller.globalMobilePropertyGroup.isRecording
    val isOnline = controller.globalMobilePropertyGroup.isOnline
    val isCellular = controller.globalMobilePropertyGroup.isCellular
    val carrier = controller.globalMobilePropertyGroup.carrier
    Itly.showRouteTutorialTapModeStep(
        carrier = carrier,
        cellular = isCellular,
        inTrackRecordingMode = isRecording,
        online = isOnline,
        tutorial = ShowRouteTutorialTapModeStep.Tutorial.ROUTE_1_0,
    )
    MaterialTapTargetPrompt.Builder(controller.app.getMainActivity())
        .setTarget(view)
        .setPromptFocal(RectanglePromptFocal())
        .setIgnoreStatusBar(true)
        .setPromptBackground(CustomPromptBackground())
        .setPrimaryText(controller.app.getString(R.string.tap_mode_prompt))
        .setPromptStateChangeListener(RouteTutorialStateListener(controller, view, 2))
        .show()
}
