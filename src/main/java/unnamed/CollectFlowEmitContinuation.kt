/*
 * Keeps fields for a suspended emit on an AccumulatingCollector; invokeSuspend records the resume
 * result, sets the sign bit of stateBits and calls emit with null on the same collector.
 */
package unnamed

import kotlin.jvm.internal.Ref

class CollectFlowEmitContinuation(private val flow: AccumulatingCollector) {
  var owner: AccumulatingCollector? = null
  var valueRef: Ref.ObjectRef<*>? = null
  var result: Any? = null
  var stateBits: Int = 0

  suspend fun invokeSuspend(result: Any?): Any? {
    this.result = result
    stateBits = stateBits or Int.MIN_VALUE
    return flow.emit(null)
  }
}
