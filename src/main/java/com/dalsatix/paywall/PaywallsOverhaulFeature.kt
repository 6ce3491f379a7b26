/*
 * Reads the free-trial flag through ExperimentManager and splits users into two stable groups by
 * hashing their id together with a fixed seed.
 */
package com.dalsatix.paywall

import androidx.annotation.VisibleForTesting
import com.dalsatix.experimentation.ExperimentManager
import java.math.BigInteger
import java.security.MessageDigest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PaywallsOverhaulFeature @Inject constructor(
    private val experimentManager: ExperimentManager
) {
    fun allowFreeTrials(): Boolean = experimentManager.boolVariation(ALLOW_FREE_TRIALS_FLAG, true)

    companion object {
        const val HASH_EXPERIMENT_SEED = "onboarding-2022-04"
        const val ALLOW_FREE_TRIALS_FLAG = "allow_free_trials"
    }

    enum class ExperimentGroup {
        CONTROL,
        TREATMENT
    }

    @VisibleForTesting
    fun experimentPercentForUID(uid: String): Float {
        val md5 = MessageDigest.getInstance("MD5")
        // padStart restores leading zeros that toString(16) drops, and the first 8 hex digits are
        // the top 32 bits, so "00000000" gives 0.0 and "ffffffff" gives 1.0.
        return BigInteger(1, md5.digest("$uid$HASH_EXPERIMENT_SEED".toByteArray())).toString(16)
            .padStart(32, '0').substring(0, 8).toLong(16)
            .toFloat() / UInt.MAX_VALUE.toFloat()
    }

    @VisibleForTesting
    fun experimentGroupForUID(uid: String): ExperimentGroup {
        // The 0.5 cut-off puts the lower half of the range, boundary included, into CONTROL.
        return if (experimentPercentForUID(uid) <= 0.5f) {
            ExperimentGroup.CONTROL
        } else {
            ExperimentGroup.TREATMENT
        }
    }
}
