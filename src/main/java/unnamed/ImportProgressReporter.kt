/*
 * Suspend block that reports import progress by giving the file importer the current value of a
 * shared integer counter and a fixed status.
 */
package unnamed

import com.dalsatix.downloads.DownloadStatus
import com.dalsatix.util.FileImporter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ImportProgressReporter(
    val fileImporter: FileImporter,
    val counter: Ref.IntRef,
    val status: DownloadStatus
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The counter is read when the block runs, so increments made after construction are
        // reported.
        fileImporter.publishStatus(counter.element, status)
    }
}
