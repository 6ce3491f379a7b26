/*
 * Supplier that returns the same list it was built with on every call.
 */
package unnamed

class ListValueGetter(val instance: List<*>, value: Int) : Function0<List<*>> {

    override operator fun invoke(): List<*> = this.instance
}
