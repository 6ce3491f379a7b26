/*
 * Runnable that hands the statement's b and e to onQuery on its d callback.
 */
package unnamed

import androidx.room.QueryInterceptorStatement
import androidx.room.RoomDatabase

class QueryCallbackRunnable(
    val statement: QueryInterceptorStatement,
    val mode: Int
) : Runnable {

    override fun run() {
        // Every mode, including the else branch, makes the same call, so the mode value never
        // changes what is reported.
        when (mode) {
            0 -> {
                val callback: RoomDatabase.QueryCallback = statement.d
                // e is read when run() executes, not when this Runnable is built, so it reflects
                // the statement's state at that moment.
                val bindArgs = statement.e
                callback.onQuery(statement.b, bindArgs)
            }
            1 -> {
                val callback: RoomDatabase.QueryCallback = statement.d
                val bindArgs = statement.e
                callback.onQuery(statement.b, bindArgs)
            }
            2 -> {
                val callback: RoomDatabase.QueryCallback = statement.d
                val bindArgs = statement.e
                callback.onQuery(statement.b, bindArgs)
            }
            3 -> {
                val callback: RoomDatabase.QueryCallback = statement.d
                val bindArgs = statement.e
                callback.onQuery(statement.b, bindArgs)
            }
            else -> {
                val callback: RoomDatabase.QueryCallback = statement.d
                val bindArgs = statement.e
                callback.onQuery(statement.b, bindArgs)
            }
        }
    }
}
