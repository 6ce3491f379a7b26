/*
 * Records one search-result range, together with the indices of the requested columns, into the
 * list at a fixed slot of a shared list of result sets. The range is dropped when any requested
 * column is missing.
 */
package unnamed

internal class ColumnIndexMapper(
  private val columnNames: Array<out String>,
  private val resultSets: ArrayList<MutableList<SearchResultRange>>,
  private val index: Int
) :
  Function3<Int, Int, List<ResultColumn>, Unit> {
  override fun invoke(
    from: Int,
    to: Int,
    columns: List<ResultColumn>
  ) {
    val indicies = ArrayList<Int>(columnNames.size)
    for (columnName in columnNames) {
      // A single missing name aborts the whole range, so no partial index list is ever stored.
      val column = columns.firstOrNull { it.name == columnName }
        ?: return
      indicies.add(column.index)
    }
    // The range excludes to: from=2, to=5 covers 2, 3 and 4.
    resultSets[index].add(SearchResultRange(indicies, from until to))
  }
}
