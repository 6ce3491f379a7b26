package schema

/**
 * An index on a column; LayerComparator's kind 6 orders these by that column's name.
 */
class IndexInfo(val columnName: String)
