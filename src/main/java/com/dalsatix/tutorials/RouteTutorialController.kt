/*
 * Runs a route tutorial as a series of tap-target prompts over the main activity or a fragment,
 * each pointing at a view that the caller supplies. Most steps first log an Itly event carrying
 * the same four globalMobilePropertyGroup fields, then build a prompt with the dark
 * CustomPromptBackground and either a rectangle or a circle focal. The prompt listeners are handed
 * this controller and a number, while the class itself sets tutorialProgress only when the
 * tutorial starts and finishes. Two prompts are kept in fields so that a later step can close
 * them.
 */
package com.dalsatix.tutorials

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.mapbox.geojson.Point
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.settings.SettingsKeys

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ly.iterative.itly.Itly
import ly.iterative.itly.ShowRouteTutorialChangeModeStep
import ly.iterative.itly.ShowRouteTutorialCreateRouteStep
import ly.iterative.itly.ShowRouteTutorialDismissDialog
import ly.iterative.itly.ShowRouteTutorialSaveRouteStep
import ly.iterative.itly.ShowRouteTutorialTapRouteEndStep
import ly.iterative.itly.ShowRouteTutorialTapSavedTabStep

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal

import unnamed.DeleteMapSourceListener
import unnamed.DialogClickListener
import unnamed.RouteTutorialPromptListener
import unnamed.RouteTutorialStateListener
import unnamed.SwitchRunnable
import unnamed.showTapTargetPrompt
import unnamed.TutorialPromptStateListener

@Singleton
class RouteTutorialController
@Inject constructor(
    private val analytics: AnalyticsController,
    private val settingsKeys: SettingsKeys
): TutorialController() {
    // Public and nullable; nothing inside this class reads or writes it, so its value comes only
    // from callers.
    var savedRouteId: Long? = null
    // Only startTutorial (STARTED_EMPTY) and finishTutorial (NOT_RUNNING) assign this here; any
    // other step value must be set from outside.
    var tutorialProgress = RouteTutorialPrompt.NOT_RUNNING
    // Kept so that showSaveRoutePrompt can dismiss it; it is never reset to null, so a later call
    // acts on the last prompt built.
    private var changeModePrompt: MaterialTapTargetPrompt? = null
    // Created with auto-finish off, so it stays up until showTapRoutingModePrompt calls finish on
    // it; it is never reset to null.
    private var tapMapEndPrompt: MaterialTapTargetPrompt? = null
    // Read through a getter, so each access returns settingsKeys' current
    // KEY_ROUTE_TUTORIAL_SHOWN.
    override val tutorialSettingConstant: String
        get() = settingsKeys.KEY_ROUTE_TUTORIAL_SHOWN

    // Pairs with finishTutorial, which passes false to setOrientationRegardless and returns
    // progress to NOT_RUNNING.
    override fun startTutorial() {
        setOrientationRegardless(true)
        tutorialProgress = RouteTutorialPrompt.STARTED_EMPTY
    }

    override fun finishTutorial() {
        super.finishTutorial()
        setOrientationRegardless(false)
        tutorialProgress = RouteTutorialPrompt.NOT_RUNNING
    }

    // All four arguments default to null, and the event is logged in every case, but a prompt is
    // built only when both the fragment and its view are given.
    fun showChangeModePrompt(
        menuView: View? = null,
        saveView: View? = null,
        activitiesFragment: Fragment? = null,
        activitiesView: View? = null
    ) {
        Itly.showRouteTutorialChangeModeStep(
            carrier = globalMobilePropertyGroup.carrier,
            cellular = globalMobilePropertyGroup.isCellular,
            inTrackRecordingMode = globalMobilePropertyGroup.isRecording,
            online = globalMobilePropertyGroup.isOnline,
            tutorial = ShowRouteTutorialChangeModeStep.Tutorial.ROUTE_1_0,
        )
        if (activitiesFragment != null && activitiesView != null) {
            // Built from the fragment rather than the activity; the transparent focal colour
            // leaves the rectangle around the target untinted, and the listener gets step number
            // 0.
            changeModePrompt = MaterialTapTargetPrompt.Builder(activitiesFragment)
                .setTarget(activitiesView)
                .setPromptFocal(RectanglePromptFocal())
                .setFocalColour(Color.TRANSPARENT)
                .setPromptBackground(CustomPromptBackground())
                .setPrimaryText(app.getString(R.string.change_mode_prompt))
                .setPromptStateChangeListener(
                    TutorialPromptStateListener(this, 0)
                )
                .setIdleAnimationEnabled(false)
                .create()
            changeModePrompt?.show()
        }
    }

    // The change-mode prompt is dismissed before branching, so both the dialog path and the prompt
    // path close it; the dialog path returns before logging the save-route event.
    fun showSaveRoutePrompt(targetView: View, shouldShowDialog: Boolean = false, addDelay: Boolean = false) {
        // cleanup
        changeModePrompt?.dismiss()
        if (shouldShowDialog) {
            // show the quit tutorial dialog
            showQuitDialog(targetView)
            return
        }
        Itly.showRouteTutorialSaveRouteStep(
            carrier = globalMobilePropertyGroup.carrier,
            cellular = globalMobilePropertyGroup.isCellular,
            inTrackRecordingMode = globalMobilePropertyGroup.isRecording,
            online = globalMobilePropertyGroup.isOnline,
            tutorial = ShowRouteTutorialSaveRouteStep.Tutorial.ROUTE_1_0,
        )
        // create() returns a nullable prompt without showing it, which lets the code below choose
        // between showing it at once and showing it from a coroutine.
        val prompt = MaterialTapTargetPrompt.Builder(app.mainActivity)
            .setTarget(targetView)
            .setPromptFocal(RectanglePromptFocal())
            .setPromptBackground(CustomPromptBackground())
            .setPrimaryText(app.getString(R.string.save_route_prompt))
            .setPromptStateChangeListener(RouteTutorialStateListener(this, targetView, 0))
            .create()
        // Dispatchers.Main dispatches the launch rather than running it inline, so
        // showTapTargetPrompt runs after this method returns; the new scope is not tied to any
        // lifecycle.
        if (addDelay) {
            // the prompt is shown from a coroutine on the main thread
            CoroutineScope(Dispatchers.Main).launch { showTapTargetPrompt(prompt) }
        } else {
            prompt?.show()
        }
    }

    // The prompt is shown straight from the builder and no reference is kept, so this class cannot
    // dismiss it later; its listener gets step number 1.
    fun showTapDrawerPrompt(targetView: View,) {
        Itly.showRouteTutorialCreateRouteStep(
            carrier = globalMobilePropertyGroup.carrier,
            cellular = globalMobilePropertyGroup.isCellular,
            inTrackRecordingMode = globalMobilePropertyGroup.isRecording,
            online = globalMobilePropertyGroup.isOnline,
            tutorial = ShowRouteTutorialCreateRouteStep.Tutorial.ROUTE_1_0,
        )
        MaterialTapTargetPrompt.Builder(app.mainActivity)
            .setTarget(targetView)
            .setPromptFocal(RectanglePromptFocal())
            .setPromptBackground(CustomPromptBackground())
            .setPrimaryText(app.getString(R.string.create_route_prompt))
            .setPromptStateChangeListener(RouteTutorialStateListener(this, targetView, 1))
            .setClipToView(null)
            .show()
    }

    // Both button listeners receive tutorialFrame, which is null when the dialog is opened from
    // showSaveRoutePrompt.
    internal fun showQuitDialog(lockView: View, tutorialFrame: FrameLayout? = null,) {
        Itly.showRouteTutorialDismissDialog(
            carrier = globalMobilePropertyGroup.carrier,
            cellular = globalMobilePropertyGroup.isCellular,
            inTrackRecordingMode = globalMobilePropertyGroup.isRecording,
            online = globalMobilePropertyGroup.isOnline,
            tutorial = ShowRouteTutorialDismissDialog.Tutorial.ROUTE_1_0,
        )
        val builder = AlertDialog.Builder(app.mainActivity)
        builder.setTitle(R.string.quit_tutorial)
        builder.setMessage(R.string.quit_tutorial_subtext)
        builder.setPositiveButton(
            R.string.continue_tutorial,
            DeleteMapSourceListener(this, 7, tutorialFrame, lockView)
        )
        builder.setNegativeButton(
            R.string.confirm_quit,
            DialogClickListener(16, tutorialFrame, this)
        )

        val dialog = builder.create()
        dialog.show()
    }


    // Finishes the map end-point prompt first, because that prompt does not finish itself when
    // tapped.
    fun showTapRoutingModePrompt(modeView: View) {
        tapMapEndPrompt?.finish()
        CoroutineScope(Dispatchers.Main).launch { tapModePromptCoroutine(this@RouteTutorialController, modeView) }
    }

    fun showTapMapStartPrompt(targetView: View, tutorialFrame: FrameLayout) {
        // Unlike the Itly steps, this step logs through the injected analytics controller.
        analytics.track(SwitchRunnable(this, 22))
        MaterialTapTargetPrompt.Builder(app.mainActivity)
            .setTarget(targetView)
            .setPromptFocal(CustomCircleFocal())
            .setPromptBackground(CustomPromptBackground())
            .setPrimaryText(app.getString(R.string.tap_map_start_prompt))
            .setPromptStateChangeListener(
                RouteTutorialPromptListener(this, tutorialFrame, targetView)
            )
            .setFocalRadius(150f)
            .setClipToView(null)
            .show()
    }

    // The prompt is stored rather than shown from the builder, so showTapRoutingModePrompt can
    // finish it later.
    fun showTapMapEndPrompt(mapView: View, tutorialFrame: FrameLayout) {
        Itly.showRouteTutorialTapRouteEndStep(
            carrier = globalMobilePropertyGroup.carrier,
            cellular = globalMobilePropertyGroup.isCellular,
            inTrackRecordingMode = globalMobilePropertyGroup.isRecording,
            online = globalMobilePropertyGroup.isOnline,
            tutorial = ShowRouteTutorialTapRouteEndStep.Tutorial.ROUTE_1_0,
        )
        // takeIf turns a width of 0 (before layout) into null, so the radius falls back to 200f; a
        // width of 1080 gives 1080 / 2.5 = 432.
        val maxViewWidth: Int? = app.mainActivity.mapView.width.takeIf { it > 0 }
        // Auto-finish is off and auto-dismiss is on, so tapping the target leaves the prompt up
        // while tapping elsewhere dismisses it.
        tapMapEndPrompt = MaterialTapTargetPrompt.Builder(app.mainActivity)
            .setTarget(mapView)
            .setPromptFocal(CustomCircleFocal())
            .setPromptBackground(CustomPromptBackground())
            .setIgnoreStatusBar(true)
            .setPrimaryText(app.getString(R.string.tap_map_end_prompt))
            .setPromptStateChangeListener(RouteTutorialPromptListener(
                this,
                mapView,
                tutorialFrame
            ))
            .setAutoFinish(false)
            .setAutoDismiss(true)
            .setFocalRadius(maxViewWidth?.let {  it / 2.5f } ?: 200f)
            .create()
        tapMapEndPrompt?.show()
    }

    // Unlike the routing-mode step, this step closes no earlier prompt before launching its
    // coroutine.
    fun showTapSnapModePrompt(snapView: View) {
        CoroutineScope(Dispatchers.Main).launch { snapModePromptCoroutine(this@RouteTutorialController, snapView) }
    }

    // Passes step number 1 to TutorialPromptStateListener, where the change-mode prompt passes 0.
    fun showTapSavedPrompt(targetView: View) {
        Itly.showRouteTutorialTapSavedTabStep(
            carrier = globalMobilePropertyGroup.carrier,
            cellular = globalMobilePropertyGroup.isCellular,
            inTrackRecordingMode = globalMobilePropertyGroup.isRecording,
            online = globalMobilePropertyGroup.isOnline,
            tutorial = ShowRouteTutorialTapSavedTabStep.Tutorial.ROUTE_1_0,
        )
        MaterialTapTargetPrompt.Builder(app.mainActivity)
            .setTarget(targetView)
            .setPromptFocal(RectanglePromptFocal())
            .setPromptBackground(CustomPromptBackground())
            .setPrimaryText(app.getString(R.string.tap_saved_tab_prompt))
            .setPromptStateChangeListener(
                TutorialPromptStateListener(this, 1)
            )
            .show()
    }

    /** Enum used to track the state of prompts in the route tutorial */
    enum class RouteTutorialPrompt {
        STARTED_EMPTY,
        TAP_MAP_START_PROMPT,
        DRAWER_TAP_PROMPT,
        TAP_MAP_END_PROMPT,
        TAP_ROUTING_MODE_PROMPT,
        CHANGE_MODE_PROMPT,
        TAP_SNAP_MODE_PROMPT,
        SAVE_ROUTE_PROMPT,
        TAP_SAVED_PROMPT,
        NOT_RUNNING,
    }
    companion object {
        /**
         * fromLngLat takes longitude first; the two points are about 0.57 km apart, almost due
         * north–south.
         */
        val START_POINT: Point = Point.fromLngLat(-120.23545, 39.07664)
        val END_POINT: Point = Point.fromLngLat(-120.23584, 39.07156)
    }
}
