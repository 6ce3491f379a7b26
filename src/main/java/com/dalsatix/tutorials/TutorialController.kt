/*
 * Base for tutorial controllers. It holds the field-injected application, analytics property group
 * and settings controller. Subclasses supply startTutorial and the settings key, and
 * finishTutorial writes true under that key. Two helpers set the main activity's requested
 * orientation.
 */
package com.dalsatix.tutorials

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo

import com.dalsatix.MapApplication
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup
import com.dalsatix.settings.SettingsController

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
abstract class TutorialController {
    @Inject
    lateinit var app: MapApplication
    @Inject
    lateinit var globalMobilePropertyGroup: GlobalMobilePropertyGroup
    @Inject
    lateinit var settingsController: SettingsController

    enum class ShowTutoral { DO_NOT_SHOW_TUTORIAL, ROUTE_TUTORIAL, TRACK_TUTORIAL }

    abstract fun startTutorial()
    abstract val tutorialSettingConstant: String
    /**
     * Overrides store the completion flag only if they call super.
     */
    open fun finishTutorial() { settingsController.putBoolean(tutorialSettingConstant, true) }

    @SuppressLint("SourceLockedOrientationActivity")
    fun setOrientationIfMarshmellow(setLockOrientation: Boolean) {
        // Only false acts, requesting full user rotation; true leaves the current request
        // untouched.
        if (!setLockOrientation) {
            app.getMainActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    fun setOrientationRegardless(setLockOrientation: Boolean) {
        // Unlike the helper above, this always sets a value: true requests user portrait, and
        // false requests full user rotation.
        app.getMainActivity().setRequestedOrientation(if (setLockOrientation) ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_FULL_USER)
    }
}
