/*
 * Supplies SQLite cursors by one of two paths, picked by a type code. One binds a
 * SupportSQLiteQuery's arguments onto the framework query. The other hands all four arguments to a
 * wrapped function.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.sqlite.db.framework.FrameworkSQLiteProgram

/**
 * payload must match type: a SupportSQLiteQuery for 0, or a four-argument function returning a
 * Cursor otherwise, or the casts throw ClassCastException.
 */
class CursorFactoryAdapter(private val payload: Any, private val type: Int) : SQLiteDatabase.CursorFactory {
    override fun newCursor(
        database: SQLiteDatabase?,
        driver: SQLiteCursorDriver?,
        s: String?,
        query: SQLiteQuery?
    ): Cursor {
        return when (type) {
            // type 0 binds the query's arguments before opening the cursor
            0 -> {
                val sQLiteQuery = payload as SupportSQLiteQuery
                // query!! throws if the framework passes a null query.
                sQLiteQuery.bindTo(FrameworkSQLiteProgram(query!!))
                SQLiteCursor(driver, s, query)
            }
            // any other type delegates to the wrapped factory function
            else -> {
                val invokerFunction = payload
                return (invokerFunction as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(database, driver, s, query) as Cursor
            }
        }
    }
}
