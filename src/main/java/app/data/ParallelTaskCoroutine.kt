package app.data

import com.dalsatix.locations.Folder
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow

suspend fun saveFolderInBackgroundTask(repository: LocationsDao, type: Int, guid: String?, folder: Folder?) =
    repository.saveFolderInBackground(type, guid, folder, true)

suspend fun collectFlowSourceInto(flowsArray: Array<Flow<*>>, flowIndex: Int, closeFlowCount: AtomicInteger, channel: xq.e_2) {
    try {
        flowsArray[flowIndex].collect(zq.k(channel, flowIndex))
    } finally {
        // Only the last flow to finish, normally or by failure, reaches zero and calls i; the
        // count must start at the number of flows.
        if (closeFlowCount.decrementAndGet() == 0) {
            channel.i(null)
        }
    }
}
