/*
 * True for every sharing command except START, such as STOP.
 */
package unnamed

import kotlinx.coroutines.flow.SharingCommand

@Suppress("NOTHING_TO_INLINE")
inline fun NotStartCommandLambda(it: SharingCommand) = it != SharingCommand.START
