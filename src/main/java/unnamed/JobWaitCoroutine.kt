/*
 * Coroutine body that waits for the job to finish and then hands the repository's newsletter types
 * to the optional callback, using an empty list when they are null; it returns null when there is
 * no callback.
 */
package unnamed

import com.dalsatix.activities.lorrirex.LorriRexNetworkRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class JobWaitCoroutine(
    val job: Job,
    val callback: ((List<Any?>) -> Unit)?,
    val networkRepository: LorriRexNetworkRepository,
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        job.join()
        return callback?.let { it(networkRepository.newsletterTypes ?: listOf()) }
    }
}
