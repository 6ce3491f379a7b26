/*
 * Handles one received channel result by writing into a shared holder. A value is stored as it is,
 * a failure that carries an exception is rethrown, and a failure with no cause cancels the channel
 * and stores DONE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.flow.internal.DONE
import kotlin.jvm.internal.Ref

public class ChannelResultCollector(
    private val result: Ref.ObjectRef<Any?>,
    private val channel: ReceiveChannel<*>
) : suspend (ChannelResult<Any?>) -> Unit {
    public override suspend fun invoke(value: ChannelResult<Any?>) {
        if (value.isFailure) {
            val cause = value.exceptionOrNull()
            // A failure with no exception means the channel was closed normally, not that it
            // failed.
            if (cause == null) {
                channel.cancel(ChildCancelledException())
                result.element = DONE
            } else {
                throw cause
            }
        } else {
            result.element = value.getOrNull()
        }
    }
}
