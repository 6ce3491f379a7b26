/*
 * Runs one SupportSQLiteStatement operation on its argument, chosen by kind: 0 execute, 1 insert,
 * 2 update/delete, 3 long query, and any other value a string query. Any argument that is not a
 * statement makes the cast throw.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteStatement

class SqliteStatementAction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (kind) {
        // Plain execute yields no result, so null is returned.
        0 -> {
            (o as SupportSQLiteStatement).execute()
            null
        }
        1 -> (o as SupportSQLiteStatement).executeInsert()
        2 -> (o as SupportSQLiteStatement).executeUpdateDelete()
        3 -> (o as SupportSQLiteStatement).simpleQueryForLong()
        else -> (o as SupportSQLiteStatement).simpleQueryForString()
    }

    companion object {
        @JvmField val EXECUTE = SqliteStatementAction(0)
        @JvmField val INSERT = SqliteStatementAction(1)
        @JvmField val UPDATE_DELETE = SqliteStatementAction(2)
        @JvmField val QUERY_LONG = SqliteStatementAction(3)
        @JvmField val QUERY_STRING = SqliteStatementAction(4)
    }
}
