/*
 * A list row carrying an id, title, checked flag and check callback; its id is the stable id.
 */
package app.sections

data class CheckableItem(
    val id: Long,
    val title: String,
    val checked: Boolean,
    val onCheck: ((Boolean) -> Unit)
) : ListItem() {

    override fun getStableId(): Long = id

    override fun toString(): String = "Item(id=$id, title=$title, checked=$checked, onCheck=$onCheck)"
}
