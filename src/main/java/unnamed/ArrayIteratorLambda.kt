/*
 * Lambda that returns an iterator over the int array: signed values for kind 0, unsigned values
 * for any other kind.
 */
package unnamed

class ArrayIteratorLambda(private val array: IntArray, private val arrayKind: Int) :
  Function0<Iterator<*>> {
  @OptIn(ExperimentalUnsignedTypes::class)
  override fun invoke(): Iterator<*> {
    return when (arrayKind) {
      0 -> array.iterator()
      else -> array.asUIntArray().iterator()
    }
  }
}
