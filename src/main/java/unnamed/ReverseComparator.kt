/*
 * Orders comparables from largest to smallest by swapping the arguments. Reversing it returns
 * NaturalOrderComparator rather than a wrapper.
 */
package unnamed

object ReverseComparator : Comparator<Comparable<Any?>> {
    override fun reversed(): Comparator<Comparable<Any?>> {
        return NaturalOrderComparator
    }

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return b.compareTo(a)
    }
}
