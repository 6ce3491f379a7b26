/*
 * Drives the track tutorial through its steps. startTutorial marks it running, two methods show
 * single prompts for the record button and activity selection, and showSequence chains later
 * prompts. finishTutorial stores completion and resets progress. The single-prompt methods share
 * promptRef: a new prompt dismisses any earlier one still reachable, and the analytics event is
 * logged only when none is held. Prompts are created on the caller's thread and shown from
 * main-dispatcher coroutines.
 */
package com.dalsatix.tutorials

import android.graphics.Color
import android.view.View

import androidx.fragment.app.Fragment

import com.dalsatix.R
import com.dalsatix.settings.SettingsKeys

import java.lang.ref.WeakReference

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ly.iterative.itly.Itly
import ly.iterative.itly.ShowTracksTutorialRecordStep
import ly.iterative.itly.ShowTracksTutorialSelectActivityStep

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal

import unnamed.DelayedPromptShower
import unnamed.SequenceDelayCoroutine
import unnamed.TutorialPromptListener

/**
 * SettingsKeys comes through the constructor while the base fields are field-injected, so those
 * lateinit fields are unusable until injection completes.
 */
@Singleton
class TrackTutorialController
@Inject
constructor(
    val settingsKeys: SettingsKeys,
) : TutorialController() {

    // startTutorial sets STARTED_EMPTY and finishTutorial sets NOT_RUNNING. In showSequence,
    // VIEW_LOCATION, STAT_BAR and FINISH_RECORDING build prompts, SELECT_ACTIVITY aborts, and the
    // rest yield null.
    enum class TrackTutorialPrompt {
        STARTED_EMPTY,
        BEGIN_RECORDING_PROMPT,
        SELECT_ACTIVITY_PROMPT,
        VIEW_LOCATION_PROMPT,
        STAT_BAR_PROMPT,
        CAMERA_PROMPT,
        FINISH_RECORDING_PROMPT,
        NOT_RUNNING
    }
    // Begins as NOT_RUNNING, so setRecordingControlStat ignores calls until startTutorial has run.
    var tutorialProgress: TrackTutorialPrompt = TrackTutorialPrompt.NOT_RUNNING
    override val tutorialSettingConstant: String
        get() = settingsKeys.KEY_TRACK_TUTORIAL_SHOWN

    // The controller holds prompts weakly, so once a prompt is collected get() returns null and
    // the next call is treated as a first showing, logging the event again.
    var promptRef: WeakReference<MaterialTapTargetPrompt> = WeakReference(null)

    // Stores the completion flag via the base class, releases orientation to full user rotation,
    // and resets progress so setRecordingControlStat stops acting.
    override fun finishTutorial() {
        super.finishTutorial()
        setOrientationIfMarshmellow(false)
        tutorialProgress = TrackTutorialPrompt.NOT_RUNNING
    }

    // Shows the record-button prompt only while progress is STARTED_EMPTY; in any other state the
    // call does nothing.
    fun setRecordingControlStat(targetView: View) {
        if (tutorialProgress == TrackTutorialPrompt.STARTED_EMPTY) {
            // Serializes calls to this method, so the read and replacement of promptRef happen as
            // one step.
            synchronized (this) {
                val oldPrompt = promptRef.get()
                if (oldPrompt == null) {
                    val isRecording = globalMobilePropertyGroup.isRecording
                    val isOnline = globalMobilePropertyGroup.isOnline
                    val isCellular = globalMobilePropertyGroup.isCellular
                    val carrier = globalMobilePropertyGroup.carrier
                    Itly.showTracksTutorialRecordStep(
                        carrier = carrier,
                        cellular = isCellular,
                        inTrackRecordingMode = isRecording,
                        online = isOnline,
                        tutorial = ShowTracksTutorialRecordStep.Tutorial.TRACKS_1_0,
                    )
                } else {
                    // A prompt is still held, so it is dismissed and the shown flag is cleared.
                    // For example, a second call while the first prompt is alive dismisses it and
                    // writes false under the track key.
                    oldPrompt.dismiss()
                    tutorialProgress = TrackTutorialPrompt.STARTED_EMPTY
                    settingsController.putBoolean(tutorialSettingConstant, false)
                }
                val replacementPrompt =
                    MaterialTapTargetPrompt.Builder(app.getMainActivity())
                        .setTarget(targetView)
                        .setPromptFocal(RectanglePromptFocal())
                        .setPromptBackground(CustomPromptBackground())
                        .setPrimaryText(app.getString(R.string.record_button_prompt_primary_text))
                        .setSecondaryText(R.string.record_button_prompt_secondary_text)
                        .setPromptStateChangeListener(TutorialPromptListener(this, 0))
                        .create()
                // Stored before the launch, so a call arriving while the delayed show is pending
                // still finds and dismisses this prompt.
                promptRef = WeakReference(replacementPrompt)
                CoroutineScope(Dispatchers.Main).launch {
                    DelayedPromptShower(replacementPrompt, this@TrackTutorialController).show()
                    }
                }
            }
    }

    // Uses the same replace-or-log steps as setRecordingControlStat, but with no progress check
    // and no lock. The prompt is built from the fragment, not the main activity.
    fun showSelectActivityPrompt(fragment: Fragment, view: View) {
        val oldPrompt = promptRef.get()
        if (oldPrompt == null) {
            val isRecording = globalMobilePropertyGroup.isRecording
            val isOnline = globalMobilePropertyGroup.isOnline
            val isCellular = globalMobilePropertyGroup.isCellular
            val carrier = globalMobilePropertyGroup.carrier
            Itly.showTracksTutorialSelectActivityStep(
                carrier = carrier,
                cellular = isCellular,
                inTrackRecordingMode = isRecording,
                online = isOnline,
                tutorial = ShowTracksTutorialSelectActivityStep.Tutorial.TRACKS_1_0,
            )
        } else {
            oldPrompt.dismiss()
            tutorialProgress = TrackTutorialPrompt.STARTED_EMPTY
            settingsController.putBoolean(tutorialSettingConstant, false)
        }
        val replacementPrompt =
            MaterialTapTargetPrompt.Builder(fragment)
                .setTarget(view)
                .setPromptFocal(RectanglePromptFocal())
                .setFocalColour(Color.TRANSPARENT)
                .setPromptBackground(CustomPromptBackground())
                .setPrimaryText(app.getString(R.string.select_activity_prompt_primary_text))
                .setPromptStateChangeListener(TutorialPromptListener(this, 1))
                .create()
        promptRef = WeakReference(replacementPrompt)
        CoroutineScope(Dispatchers.Main).launch {
            DelayedPromptShower(replacementPrompt, this@TrackTutorialController).show()
        }
    }

    // Builds one prompt per recognised step in list order and shows them as one sequence.
    // VIEW_LOCATION uses the caller's listener; the other steps use TutorialPromptListener.
    fun showSequence(stepsToShow: List<TrackTutorialPrompt>, recordView: View, locationView: View, elevationStat: View, listener: MaterialTapTargetPrompt.PromptStateChangeListener) {
        val sequence = MaterialTapTargetSequence()
        var delayBeforeSequence: Long? = null
        for (step in stepsToShow) {
            val newPrompt = when(step) {
                // Returns from showSequence itself, not just the loop. For example,
                // [STAT_BAR_PROMPT, SELECT_ACTIVITY_PROMPT] builds the stat prompt and then leaves
                // without showing anything.
                TrackTutorialPrompt.SELECT_ACTIVITY_PROMPT -> {
                    return
                }
                TrackTutorialPrompt.VIEW_LOCATION_PROMPT -> {
                    // For example, [VIEW_LOCATION_PROMPT, FINISH_RECORDING_PROMPT] sets 500 here,
                    // so both prompts go to SequenceDelayCoroutine instead of being shown
                    // immediately.
                    delayBeforeSequence = 500
                    MaterialTapTargetPrompt.Builder(app.getMainActivity())
                    .setTarget(locationView)
                    .setPromptFocal(CustomCircleFocal())
                        .setPromptBackground(CustomPromptBackground())
                        .setPrimaryText(app.getString(R.string.location_prompt_primary_text))
                        .setSecondaryText(R.string.non_button_prompt_secondary_text)
                        .setPromptStateChangeListener(listener)
                        .create()
                }
                TrackTutorialPrompt.STAT_BAR_PROMPT -> {
                    MaterialTapTargetPrompt.Builder(app.getMainActivity())
                        .setTarget(elevationStat)
                        .setPromptFocal(RectanglePromptFocal())
                        .setPromptBackground(CustomPromptBackground())
                        .setPrimaryText(app.getString(R.string.stats_bar_prompt_primary_text))
                        .setSecondaryText(R.string.non_button_prompt_secondary_text)
                        .setPromptStateChangeListener(TutorialPromptListener(this, 2))
                        .create()
                }
                TrackTutorialPrompt.FINISH_RECORDING_PROMPT -> {
                    MaterialTapTargetPrompt.Builder(app.getMainActivity())
                        .setTarget(recordView)
                        .setPrimaryText(app.getString(R.string.finish_promp_primary_text))
                        .setPromptBackground(CustomPromptBackground())
                        .setPromptFocal(RectanglePromptFocal())
                        .setPromptStateChangeListener(TutorialPromptListener(this, 3))
                        .create()
                }
                else -> null
            }
            // Steps with no branch (STARTED_EMPTY, BEGIN_RECORDING_PROMPT, CAMERA_PROMPT,
            // NOT_RUNNING) are passed here as null.
            sequence.addPrompt(newPrompt)
        }
        // With a delay the sequence is shown by the delayed coroutine, otherwise right away.
        var delayCoroutine: Job?
        if (delayBeforeSequence != null) {
            delayCoroutine = CoroutineScope(Dispatchers.Main).launch {
                    SequenceDelayCoroutine(delayBeforeSequence!!, sequence).run()
            }
        } else {
            delayCoroutine = null
        }
        if (delayCoroutine == null) {
            sequence.show()
        }
    }

    override fun startTutorial() {
        // With true the helper does nothing, so the current orientation request is kept.
        setOrientationIfMarshmellow(true)
        tutorialProgress = TrackTutorialPrompt.STARTED_EMPTY
    }

}
