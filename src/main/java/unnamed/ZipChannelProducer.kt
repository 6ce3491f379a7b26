/*
 * Pairs the two channels element by element and sends transform(element of secondChannel, element
 * of firstChannel) to the producer. secondChannel drives the loop, and a pair is sent only while
 * firstChannel still has elements. After firstChannel is exhausted, the rest of secondChannel is
 * read without sending. An empty secondChannel sends nothing and never reads firstChannel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed

public class ZipChannelProducer<T1, T2, R>(
    private val firstChannel: ReceiveChannel<T2>,
    private val secondChannel: ReceiveChannel<T1>,
    private val transform: (T1, T2) -> R
) : suspend (ProducerScope<R>) -> Unit {
    public override suspend fun invoke(producer: ProducerScope<R>) {
        val firstIterator = firstChannel.iterator()
        var cause: Throwable? = null
        try {
            val secondIterator = secondChannel.iterator()
            if (secondIterator.hasNext()) {
                var nextFirst = secondIterator.next()
                while (true) {
                    if (firstIterator.hasNext()) {
                        val nextSecond = firstIterator.next()
                        producer.send(transform(nextFirst, nextSecond))
                    }
                    if (secondIterator.hasNext()) {
                        nextFirst = secondIterator.next()
                    } else {
                        break
                    }
                }
            }
        } catch (e: Throwable) {
            cause = e
            throw e
        } finally {
            // secondChannel is cancelled with the caught error, or with null on normal completion,
            // whether the loop ended or threw.
            secondChannel.cancelConsumed(cause)
        }
    }
}
