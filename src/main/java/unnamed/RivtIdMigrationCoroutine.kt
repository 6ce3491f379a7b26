/*
 * Decides whether a stored rivtId must still be obtained. Checks run in order: no user id, missing
 * OAS credentials, or an existing rivtId each mark the migration complete at once. Otherwise a
 * user profile update is requested, and completion is marked from its callback.
 */
package unnamed

import com.dalsatix.migrations.RivtIdSharedPreferencesMigration

internal suspend fun RivtIdSharedPreferencesMigration.migrateRivtId(onComplete: Runnable?) {
    // The counter is saved before any check, so every run counts, including early exits. With no
    // stored entry, the first run stores 1.
    val attempts = settingsController.getInt("RivtIdSharedPreferencesMigration.attempts", 0) + 1
    settingsController.putInt("RivtIdSharedPreferencesMigration.attempts", attempts)

    val userId = settingsController.getString(settingsKeys.KEY_SUBSCRIPTION_USERID, null)
    val rivtId = settingsController.getString(settingsKeys.KEY_SUBSCRIPTION_RIVTID, null)

    when {
        userId.isNullOrEmpty() -> {
            log.info("rivtId migration not needed -- user not yet logged in")
            markCompleted(onComplete)
        }
        !appAuthController.hasOasCredentials -> {
            log.info("rivtId migration not needed -- user needs to re-auth")
            markCompleted(onComplete)
        }
        !rivtId.isNullOrEmpty() -> {
            log.info("rivtId migration not needed -- rivtId already set")
            markCompleted(onComplete)
        }
        else -> {
            // All other profile fields keep their defaults; only the completion callback is passed
            accountController.updateUserProfile {
                markCompleted(onComplete)
            }
        }
    }
}
