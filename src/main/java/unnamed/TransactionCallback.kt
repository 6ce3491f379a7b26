package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Calls the internal transaction hook of [database]: [mode] 0 begins a transaction,
 * any other mode ends it.
 */
class TransactionCallback(
    private val database: RoomDatabase,
    private val mode: Int,
) : (SupportSQLiteDatabase) -> Any? {
    override fun invoke(supportSQLiteDatabase: SupportSQLiteDatabase): Any? {
        when (mode) {
            // Any mode other than 0, including negatives, ends the transaction.
            0 -> database.internalBeginTransaction()
            else -> database.internalEndTransaction()
        }
        // The result is always null.
        return null
    }
}
