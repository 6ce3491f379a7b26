package unnamed

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper.OpenHelper.CallbackName

/**
 * Exception thrown from a failed SQLite open helper callback.
 */
class SqliteCallbackException(val callbackName: CallbackName, override val cause: Throwable) :
    RuntimeException(cause)
