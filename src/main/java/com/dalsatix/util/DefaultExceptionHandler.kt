/*
 * Uncaught-exception hook that logs the failure and records a crash flag in shared preferences. It
 * then hands the exception on to the previously installed handler, if there was one.
 */
package com.dalsatix.util

import android.annotation.SuppressLint
import com.dalsatix.MapApplication

class DefaultExceptionHandler(private val defaultExceptionHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    @SuppressLint("ApplySharedPref")
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        logger.error("Uncaught exception.", ex)
        val mapApplication = MapApplication.getInstance()
        val settingsController = mapApplication.settingsController
        // commit writes synchronously, so the flag reaches storage before the process can die; the
        // lint suppression above permits this.
        settingsController.sharedPreferences.edit()
            .putBoolean("global.crash.indicator", true)
            .commit()
        if (defaultExceptionHandler != null) {
            defaultExceptionHandler.uncaughtException(thread, ex)
        }
    }

    companion object {
        private val logger = LogUtil.getLogger(DefaultExceptionHandler::class.java)
    }
}
