package app.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow

/**
 * Flow whose behaviour depends on [mode]: 0 and 1 map an upstream flow through [MapSourceMapper],
 * 2 combines an array of flows, 3 emits the items of an iterable and 4 runs a flow builder block.
 */
internal class FlowWrapper(
  private val source: Any?,
  private val mode: Int,
) : Flow<Any?> {

  /**
   * The block is the body of a flow builder and runs afresh for each collector.
   */
  constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(block, 4)

  @Suppress("UNCHECKED_CAST")
  override suspend fun collect(collector: FlowCollector<Any?>) {
    when (mode) {
      0 -> (source as Flow<Any?>).collect(MapSourceMapper(collector, 0))
      1 -> (source as Flow<Any?>).collect(MapSourceMapper(collector, 1))
      2 -> {
        val flows = source as Array<Flow<Any?>>
        // Nothing is emitted until every flow has produced a value. After that, each emission from
        // any flow sends the latest values as a list in array order.
        combineTransform<Any?, Any?>(*flows) { values ->
          emit(values.toList())
        }.collect(collector)
      }
      3 -> {
        // Items go out in iteration order, and the flow then completes.
        for (item in source as Iterable<Any?>) {
          collector.emit(item)
        }
      }
      else -> flow(source as suspend FlowCollector<Any?>.() -> Unit).collect(collector)
    }
  }
}
