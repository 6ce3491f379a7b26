/*
 * Runs the imported migrateRivtId on the IO coroutine scope, which receives completionBlock.
 * markCompleted is the public step that records success and hands completionBlock to the main
 * scope. needed() allows a run only while KEY_COMPLETE is unset and the stored attempt count is
 * below three. doMigration returns as soon as the coroutine is launched, not when the work
 * finishes.
 */
package com.dalsatix.migrations

import com.dalsatix.auth.AppAuthController
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.di.AppMainCoroutineScope
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.subscription.AccountController
import com.dalsatix.util.LogUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.slf4j.Logger
import unnamed.migrateRivtId

class RivtIdSharedPreferencesMigration @Inject constructor(
    val accountController: AccountController,
    val appAuthController: AppAuthController,
    val settingsController: SettingsController,
    val settingsKeys: SettingsKeys,
    @AppMainCoroutineScope val appMainCoroutineScope: CoroutineScope,
    @AppIoCoroutineScope val appIoCoroutineScope: CoroutineScope
) : Migration {

    /**
     * Created on first access rather than at construction.
     */
    val log: Logger by lazy { LogUtil.getLogger(RivtIdSharedPreferencesMigration::class.java) }

    fun markCompleted(completionBlock: Runnable?) {
        // The flag is written before completionBlock is scheduled, so needed() already returns
        // false when the completion runs.
        settingsController.putBoolean(KEY_COMPLETE, true)
        if (completionBlock != null) {
            // Run the completion on the main scope
            appMainCoroutineScope.launch { completionBlock.run() }
        }
    }

    override fun doMigration(completionBlock: Runnable?) {
        // Returns right away; completion is signalled later from the launched coroutine.
        appIoCoroutineScope.launch { migrateRivtId(completionBlock) }
    }

    override fun needed(): Boolean {
        val complete: Boolean = settingsController.getBoolean(KEY_COMPLETE, false)
        val attempts: Int = settingsController.getInt(KEY_ATTEMPTS, 0)
        // With no stored attempts the count defaults to 0, so an unfinished migration stays
        // needed.
        return !complete && attempts < 3
    }

    companion object {
        const val KEY_ATTEMPTS = "RivtIdSharedPreferencesMigration.attempts"
        const val KEY_COMPLETE = "RivtIdSharedPreferencesMigration.complete"
    }
}
