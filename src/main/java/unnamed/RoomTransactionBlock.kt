package unnamed

import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import kotlinx.coroutines.CoroutineScope

/**
 * Runs a suspend block inside a Room transaction. The scope must carry a `TransactionElement`,
 * otherwise `!!` throws.
 */
class RoomTransactionBlock(val database: RoomDatabase, val block: suspend () -> Any?) {
    suspend fun run(scope: CoroutineScope): Any? {
        val transactionElement = scope.coroutineContext[TransactionElement]!!
        // The element is acquired before the transaction begins and released in the outer
        // `finally`, even if `beginTransaction` throws.
        transactionElement.acquire()
        return try {
            database.beginTransaction()
            try {
                block().also {
                    // The transaction is marked successful only when the block returns normally.
                    // If it throws, `endTransaction` rolls back.
                    database.setTransactionSuccessful()
                }
            } finally {
                database.endTransaction()
            }
        } finally {
            transactionElement.release()
        }
    }
}
