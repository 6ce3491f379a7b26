/*
 * Runnable that logs one SQL statement with no bind arguments.
 */
package unnamed

import androidx.room.QueryInterceptorDatabase

private class NoBindArgsQueryLogRunnable(private val database: QueryInterceptorDatabase, private val sql: String) : Runnable {
    /**
     * The SQL is passed to onQuery with an empty list.
     */
    override fun run(): Unit = database.c.onQuery(sql, emptyList())
}
