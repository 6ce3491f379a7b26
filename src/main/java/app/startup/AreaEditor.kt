package app.startup

/**
 * One startup task: StartupTaskRunner runs [execute] for each task in its list.
 */
interface AreaEditor {
    val priority: StartupPriority

    suspend fun execute()
}
