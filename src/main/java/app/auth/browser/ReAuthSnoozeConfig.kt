/*
 * Reads the re-auth snooze experiment variant once, then exposes its settings as lazy values. Each
 * value is computed on first access by a SnoozeValueSupplier picked by index.
 */
package app.auth.browser

import com.dalsatix.experimentation.ExperimentController

class ReAuthSnoozeConfig(experimentController: ExperimentController) {

    val experiment = experimentController.getVariant("gaia-gps-android-re-auth-snooze")
    val variant = experiment.value

    val configJson = lazy(SnoozeValueSupplier(this, 0))

    val isEnabled = lazy(SnoozeValueSupplier(this, 1))

    val snoozeLengthMs = lazy(SnoozeValueSupplier(this, 2))

    val snoozeLimitMs = lazy(SnoozeValueSupplier(this, 3))

}
