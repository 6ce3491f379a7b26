@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.BufferedChannel
import kotlinx.coroutines.channels.ChannelResult

// Resumes the channel's suspended receiveCatching path; the real state is carried by the continuation.
internal suspend fun <E> BufferedChannel<E>.ReceiveCatching(): ChannelResult<E> =
    receiveCatchingOnNoWaiterSuspend(null, 0, 0L)
