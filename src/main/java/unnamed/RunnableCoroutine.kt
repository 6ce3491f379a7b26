package unnamed

import kotlinx.coroutines.CoroutineScope

// Coroutine body that runs the given task once.
internal fun runnableCoroutine(task: Runnable): suspend CoroutineScope.() -> Unit = {
    task.run()
}
