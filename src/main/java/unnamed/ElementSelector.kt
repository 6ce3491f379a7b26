/*
 * Maps one element by a fixed selector code, so a single class serves several element transforms.
 */
package unnamed

internal class ElementSelector(private val selector: Int) : (Any?) -> Any? {
    /**
     * Codes 2 and 3 both return the element unchanged, and any code above 4 returns whether it is
     * null. A wrong element type throws ClassCastException.
     */
    override fun invoke(element: Any?): Any? = when (selector) {
        0 -> (element as Sequence<*>).iterator()
        1 -> (element as Iterable<*>).iterator()
        2 -> element
        3 -> element
        4 -> (element as IndexedValue<*>).value
        else -> element == null
    }

    /**
     * The shared instances cover each code from 0 to 5, so callers don't need to create new
     * selectors.
     */
    companion object {
        val sequenceIterator = ElementSelector(0)
        val iterableIterator = ElementSelector(1)
        val identityFirst = ElementSelector(2)
        val identitySecond = ElementSelector(3)
        val indexedValue = ElementSelector(4)
        val nullCheck = ElementSelector(5)
    }
}
