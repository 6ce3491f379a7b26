/*
 * High-priority task that starts two settings-gated migrations, each on its migration's own IO
 * scope. Each starts only while its completion flag is false and its stored attempt count is below
 * 3; this task reads those keys but does not write them. Each block has its own try/catch, so a
 * failure in the first still lets the second start.
 */
package app.startup

import app.lazy.TypedLazy
import app.migration.AccountSyncDependencies
import app.migration.SyncDependencies
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import java.util.concurrent.CancellationException

class MigrationTask(
    private val rivtIdSharedPreferencesMigration: TypedLazy<AccountSyncDependencies>,
    private val folderIsSharedMigration: TypedLazy<SyncDependencies>
): AreaEditor {
    /**
     * The logger is created only when the first error is logged.
     */
    private val logger = lazy { LoggerFactory.getLogger(MigrationTask::class.java) }

    override val priority = StartupPriority.HIGH
    override suspend fun execute() {
        try {
            val settingsStore = rivtIdSharedPreferencesMigration.get().settingsController
            val isComplete = settingsStore.getBoolean("RivtIdSharedPreferencesMigration.complete",
                false)
            val attempts = settingsStore.getInt("RivtIdSharedPreferencesMigration.attempts", 0)
            if (!isComplete && attempts < 3) {
                val migration = rivtIdSharedPreferencesMigration.get()
                // execute does not wait for migrate, and exceptions thrown inside the launched
                // coroutine are not caught by the surrounding try.
                migration.appIoCoroutineScope.launch {
                    migration.migrate()
                }
            }
        } catch (error: Exception) {
            // Cancellation is rethrown so it stops the caller's coroutine instead of being logged
            // as a failed migration.
            if (error is CancellationException) {
                throw error
            }
            logger.value.error("rivtIdSharedPreferencesMigration failed", error)
        }

        try {
            val settingsStore = folderIsSharedMigration.get().settingsController
            val isComplete =
                settingsStore.getBoolean("FolderIsSharedMigration.complete", false)
            val attempts = settingsStore.getInt("FolderIsSharedMigration.attempts", 0)
            if (!isComplete && attempts < 3) {
                val migration = folderIsSharedMigration.get()
                migration.appIoCoroutineScope.launch {
                    migration.migrate()
                }
            }
        } catch (error: Exception) {
            if (error is CancellationException) {
                throw error
            }
            logger.value.error("FolderIsSharedMigration failed", error)
        }
    }
}
