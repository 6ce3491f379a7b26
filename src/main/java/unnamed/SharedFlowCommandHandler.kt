/*
 * Acts on a sharing command for a shared flow. START collects upstream into the flow and suspends
 * until upstream completes; STOP does nothing. The reset command clears the replay cache when
 * value is the internal NO_VALUE marker, which the suppressions make reachable, and otherwise
 * emits value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.SharingCommand

suspend fun <T> SharedFlowCommandHandler(
	command: SharingCommand,
	upstream: Flow<T>,
	sharedFlow: MutableSharedFlow<T>,
	value: T
) {
	when (command) {
		SharingCommand.START -> upstream.collect(sharedFlow)
		SharingCommand.STOP -> {} // do nothing
		SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
			if (value === NO_VALUE) sharedFlow.resetReplayCache() else sharedFlow.tryEmit(value)
		}
	}
}
