/*
 * Holds the startup tasks in a fixed list and runs a given task through runTask, which logs its
 * class name at debug level before awaiting its execute. The list order does not follow each
 * task's priority, and nothing here reads priority or appDefaultCoroutineScope.
 */
package app.startup

import kotlinx.coroutines.CoroutineScope
import org.slf4j.LoggerFactory

class StartupTaskRunner(
    logResetTask: ClearDataCoroutine,
    crsLoadTask: CrsLoadTask,
    migrationTask: MigrationTask,
    subscriptionStartupTask: SubscriptionStartupTask,
    mapSourceInitTask: MapSourceInitTask,
    authSessionInitializerTask: AccountStartupTask,
    resumeDeletesTask: ResumeDeletesTask,
    versionUpdateTask: VersionUpdateTask,
    val appDefaultCoroutineScope: CoroutineScope
) {

    private val logger = lazy { LoggerFactory.getLogger(StartupTaskRunner::class.java)}

    val tasks: List<AreaEditor> = listOf(
        logResetTask,
        crsLoadTask,
        migrationTask,
        subscriptionStartupTask,
        mapSourceInitTask,
        authSessionInitializerTask,
        resumeDeletesTask,
        versionUpdateTask
    )

    /**
     * Exceptions from execute propagate to the caller without being logged here.
     */
    suspend fun runTask(task: AreaEditor) {
        logger.value.debug("running startup task: ${task::class.simpleName}")
        task.execute()
    }
}
