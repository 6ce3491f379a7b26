/*
 * Keeps, for each Android StrictMode violation type keyed by its simple class name, a list of
 * stack-trace prefixes to tolerate, along with a logger that is built on demand. The map lives in
 * the companion and is shared by every instance, while each instance has its own logger.
 */
package com.dalsatix.tools

import com.dalsatix.threading.ThreadPoolExecutors

import javax.inject.Inject

import unnamed.StrictModeLoggerProvider

class StrictModeManager
/**
 * Built by the injector; threadPoolExecutors is a plain constructor parameter, not a property, so
 * it can be used only during construction.
 */
@Inject
constructor(
    threadPoolExecutors: ThreadPoolExecutors,
) {
    // lazy's default synchronized mode builds the logger once, on first read, by invoking
    // StrictModeLoggerProvider as its no-argument initializer.
    private val logger by lazy(StrictModeLoggerProvider)

    fun enable() {
        check(false)
    }

    // Because entries are prefixes, one ending in a dot, such as "ch.qos.logback.", covers every
    // class and method under that name, while a full method name covers only frames that start
    // with it. DiskRead and DiskWrite share six entries; only reads also allow the camera,
    // stored-credential login, shared preferences and Firebase messaging frames. The
    // CleartextNetworkViolation entry is message text rather than a frame name.
    companion object {
        // stack trace prefixes allowed for each StrictMode violation type
        private val violationAllowlists =
            mapOf(
                "CleartextNetworkViolation" to
                    listOf(
                        "Detected cleartext network traffic from UID",
                    ),
                "DiskReadViolation" to
                    listOf(
                        "com.dalsatix.util.FileUtil.",
                        "com.dalsatix.uiUtil.SeparatedListAdapter.",
                        "com.dalsatix.locations.",
                        "com.dalsatix.maps.MapsProviderUtils.",
                        "com.nutiteq.layers.raster.db.MbTilesDatabaseHelper.",
                        "com.dalsatix.camera.CameraController.",
                        "com.dalsatix.subscription.AccountController.loginWithStoredCredentials",
                        "android.content.ContextWrapper.getSharedPreferences",
                        "ch.qos.logback.",
                        "com.google.firebase.messaging",
                    ),
                "DiskWriteViolation" to
                    listOf(
                        "com.dalsatix.util.FileUtil.",
                        "com.dalsatix.uiUtil.SeparatedListAdapter.",
                        "com.dalsatix.locations.",
                        "com.dalsatix.maps.MapsProviderUtils.",
                        "com.nutiteq.layers.raster.db.MbTilesDatabaseHelper.",
                        "ch.qos.logback.",
                    ),
                "IncorrectContextUseViolation" to
                    listOf(
                        "com.dalsatix.di.ApplicationModule.provideWindowManager",
                        "com.dalsatix.uiUtil.UIUtils.showToast",
                        "com.dalsatix.activities.savedLists.",
                        "com.mapbox.maps.module.telemetry.PhoneState.obtainDisplayDensity",
                        "com.appsflyer.internal.",
                    ),
                "LeakedClosableViolation" to
                    listOf(
                        "com.appsflyer.internal",
                        "sun.nio.ch.FileChannelImpl.finalize",
                    ),
                "NonSdkApiUsedViolation" to
                    listOf(
                        "com.dalsatix.util.FutureTaskUnwrapper.<clinit>",
                        "androidx.appcompat.widget.ViewUtils.makeOptionalFitsSystemWindows",
                        "androidx.appcompat.widget.ViewUtils.<clinit>",
                        "com.mapbox.maps.FontUtils.getDeviceFonts",
                        "com.appsflyer.internal.",
                    ),
                "UnsafeIntentLaunchViolation" to
                    listOf(
                        "android.view.autofill.AutofillManager",
                    ),
                "UntaggedSocketViolation" to
                    listOf(
                        "okhttp3.internal.connection.RealConnection.connectSocket",
                        "com.android.okhttp.internal.io.RealConnection.connectSocket",
                    ),
            )
    }
}
