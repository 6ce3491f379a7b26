/*
 * Suspends until the channel closes, then returns every element it received, in order, as a list.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.toList as collectToList

public suspend fun <E> ReceiveChannel<E>.toList(): List<E> = collectToList()
