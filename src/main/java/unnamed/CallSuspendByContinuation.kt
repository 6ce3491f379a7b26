/*
 * Calls a Kotlin callable with a parameter map, suspending until it returns its result.
 */
package unnamed

import kotlin.reflect.KCallable
import kotlin.reflect.KParameter
import kotlin.reflect.full.callSuspendBy

suspend fun <R> callSuspendByContinuation(callable: KCallable<R>, arguments: Map<KParameter, Any?>): R = callable.callSuspendBy(arguments)
