package com.dalsatix.tutorials.uirefresh

import com.dalsatix.tutorials.TutorialController
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UIRefreshTutorialController @Inject constructor() : TutorialController() {
    override fun startTutorial() {
        // With no main activity nothing is shown and the done flag stays unset, so shouldShow
        // keeps returning true.
        val activity = app.mainActivity

        if (activity != null) {
            // Make orientation regardless on phones only
            if (!activity.isTablet) setOrientationRegardless(true)

            // Create the UI refresh tutorial fragment
            val newFragment = UIRefreshTutorialFragment()
            // Back press and outside taps cannot dismiss the dialog. Only the tutorial's own
            // buttons close it.
            newFragment.isCancelable = false
            newFragment.show(activity.supportFragmentManager, null)

            // Set the setting so this tutorial doesn't continue to pop up
            settingsController.putBoolean(tutorialSettingConstant, true)
        }
    }

    override fun finishTutorial() {
        super.finishTutorial()

        // Clears the orientation override on tablets too, even though start only sets it on
        // phones.
        setOrientationRegardless(false)
    }

    /**
     * True until startTutorial has shown the dialog once.
     */
    fun shouldShow(): Boolean {
        return !settingsController.getBoolean(tutorialSettingConstant, false)
    }

    override val tutorialSettingConstant: String
        get() = "uirefresh.tutorial.done"
}
