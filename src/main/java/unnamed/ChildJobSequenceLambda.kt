package unnamed

import kotlinx.coroutines.ChildJob
import kotlinx.coroutines.Incomplete
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
 * Yields the child jobs of [jobSupport].
 */
suspend fun SequenceScope<ChildJob>.yieldChildJobs(jobSupport: JobSupport) {
    // A lone child handle is the state itself; otherwise the children sit in the incomplete
    // state's list, which may be null.
    when (val state = jobSupport.state) {
        is ChildHandleNode -> yield(state.childJob)
        is Incomplete -> state.list?.run {
            // Walk the node list until it wraps back around to its head
            var node = next as LockFreeLinkedListNode
            while (node != this) {
                if (node is ChildHandleNode) yield(node.childJob)
                node = node.nextNode
            }
        }
    }
}
