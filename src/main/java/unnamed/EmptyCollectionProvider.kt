/*
 * Supplies an empty collection with no possible elements on every call.
 */
package unnamed

object EmptyCollectionProvider : () -> Collection<Nothing> {
    override fun invoke(): Collection<Nothing> = emptyList()
}
