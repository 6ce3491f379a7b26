/*
 * A suspending call of ReceiveChannel.maxWith whose receiver and comparator are both casts of
 * null.
 */
package unnamed

import java.util.Comparator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.maxWith

suspend fun maxWithNull() = (null as ReceiveChannel<Any?>).maxWith(null as Comparator<Any?>)
