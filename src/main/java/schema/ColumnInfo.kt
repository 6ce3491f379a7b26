package schema

/**
 * A column of a table; LayerComparator's kind 5 orders these by the table they belong to.
 */
class ColumnInfo(val tableName: String)
