/*
 * Reads the source channel in order and forwards to the producer only the elements for which the
 * predicate on (index, element) is true.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

public class FilterIndexedProducer<T>(
    private val channel: ReceiveChannel<T>,
    private val predicate: suspend (Int, T) -> Boolean
) : suspend (ProducerScope<T>) -> Unit {
    public override suspend fun invoke(producer: ProducerScope<T>) {
        val iterator = channel.iterator()
        var index = 0
        while (iterator.hasNext()) {
            val element = iterator.next()
            if (predicate(index, element)) {
                producer.send(element)
            }
            // The index advances for rejected elements too, so it always equals the element's
            // position in the source.
            index++
        }
    }
}
