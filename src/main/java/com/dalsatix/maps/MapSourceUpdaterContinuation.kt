/*
 * Holds state for MapSourceManager.updateMapSources across suspensions. invokeSuspend stores the
 * incoming result, sets the top bit of stateBits, and calls updateMapSources again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dalsatix.maps

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MapSourceUpdaterContinuation(private val owner: MapSourceManager, completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    var stateBits: Int = 0
    var sourceRef: kotlin.jvm.internal.b0_2? = null
    var source: MapSourceManager? = null
    var iterator: Iterator<*>? = null
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateBits = stateBits or Integer.MIN_VALUE
        return owner.updateMapSources(this)
    }
}
