/*
 * Lazily flattens the sequence: each element is transformed with its index, and every item of the
 * selected iterator is yielded in order.
 */
package unnamed

private fun <T, R, E> IndexedFlatMapSequence(
  sequence: Sequence<T>,
  transform: (index: Int, T) -> R,
  iteratorSelector: (R) -> Iterator<E>,
): Sequence<E> = kotlin.sequences.sequence {
  sequence.withIndex().forEach {
      item -> yieldAll(iteratorSelector(transform(item.index, item.value)))
  }
}
