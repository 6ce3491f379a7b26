package app.sections

data class SectionHeader(
    val headerIndex: Int,
    val title: String
) : ListItem() {

    init {
        // viewType holds the section index, but the adapter still reports -1 for every header.
        viewType = headerIndex
        // -1 sorts below every item's sortOrder, since items start at 0.
        sortOrder = -1
    }

    // offset so header ids stay apart from item ids
    override fun getStableId(): Long {
        return Long.MIN_VALUE + headerIndex
    }

    override fun toString(): String = "RecyclerViewHeader(headerIndex=$headerIndex, title=$title)"
}
