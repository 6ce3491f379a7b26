/*
 * Function object that appends each string it receives to the given mutable list.
 */
package unnamed

class ListAppender(private val list: MutableList<String>) : (String) -> Unit {
    override operator fun invoke(item: String) {
        list.add(item)
    }
}
