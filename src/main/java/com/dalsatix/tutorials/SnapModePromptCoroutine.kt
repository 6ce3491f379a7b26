/*
 * Waits 750 ms, then logs the route tutorial's snap-mode analytics event with the current
 * recording, online, cellular and carrier values. It then shows a rectangular tap-target prompt
 * over the given view on the main activity. Being a suspend function, it must run inside a
 * coroutine. Prompt state changes go to a RouteTutorialStateListener built from the controller,
 * the view and 3.
 */
package com.dalsatix.tutorials

import android.view.View

import com.dalsatix.R

import kotlinx.coroutines.delay

import ly.iterative.itly.Itly
import ly.iterative.itly.ShowRouteTutorialTapSnapModeStep

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal

import unnamed.RouteTutorialStateListener

suspend fun snapModePromptCoroutine(controller: RouteTutorialController, view: View) {
    // The delay suspends instead of blocking, so the calling thread is free until the prompt is
    // built.
    delay(750)
    // These values are read after the delay, so the event reflects state at the moment the prompt
    // appears.
    val isRecording = controller.globalMobilePropertyGroup.isRecording
    val isOnline = controller.globalMobilePropertyGroup.isOnline
    val isCellular = controller.globalMobilePropertyGroup.isCellular
    val carrier = controller.globalMobilePropertyGroup.carrier
    Itly.showRouteTutorialTapSnapModeStep(
        carrier = carrier,
        cellular = isCellular,
        inTrackRecordingMode = isRecording,
        online = isOnline,
        tutorial = ShowRouteTutorialTapSnapModeStep.Tutorial.ROUTE_1_0,
    )
    MaterialTapTargetPrompt.Builder(controller.app.getMainActivity())
        .setTarget(view)
        .setPromptFocal(RectanglePromptFocal())
        .setIgnoreStatusBar(true)
        .setPromptBackground(CustomPromptBackground())
        .setPrimaryText(controller.app.getString(R.string.snap_mode_prompt))
        .setPromptStateChangeListener(RouteTutorialStateListener(controller, view, 3))
        .show()
}
