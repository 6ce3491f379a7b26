/*
 * Holds a column's index, cost and matches, ordered so that sorting puts the cheapest solution
 * first.
 */
package unnamed

class ColumnSolution(index: Int, cost: Int, matches: List<Any>) : Comparable<ColumnSolution> {
    val index: Int
    val cost: Int
    val matches: List<Any>

    /**
     * Equal costs fall back to index, so cost 3 index 5 sorts before cost 3 index 7, and both sort
     * before cost 4 index 0.
     */
    override operator fun compareTo(other: ColumnSolution): Int {
        return if (cost != other.cost) cost.compareTo(other.cost) else index.compareTo(other.index)
    }

    companion object {
        /**
         * Both fields are Int.MAX_VALUE, so it never sorts before a real solution.
         */
        val EMPTY = ColumnSolution(Int.MAX_VALUE, Int.MAX_VALUE, emptyList())
    }

    init {
        this.index = index
        this.cost = cost
        this.matches = matches
    }
}
