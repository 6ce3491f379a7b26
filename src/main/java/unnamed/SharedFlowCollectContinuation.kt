/*
 * A suspending extension that calls SharedFlowImpl.c with this flow and a null second argument.
 */
package unnamed

import kotlinx.coroutines.flow.SharedFlowImpl

suspend fun SharedFlowImpl<Any?>.sharedFlowCollect(): Any = SharedFlowImpl.c(this, null)
