/*
 * When run, passes the query's SQL and the program's bind-argument cache to database.c.onQuery.
 * The cache is read at run time, not when this object is built.
 */
package unnamed

import androidx.room.QueryInterceptorDatabase
import androidx.room.QueryInterceptorProgram
import androidx.sqlite.db.SupportSQLiteQuery

class QueryLogRunnable(
val database: QueryInterceptorDatabase,
val query: SupportSQLiteQuery,
val program: QueryInterceptorProgram,
val variant: Int,
) : Runnable {
override fun run() {
        database.c.onQuery(
query.sql,
program.bindArgsCache,
)
}
}
