/*
 * Holds a navigation action id with optional arguments, giving it value-style equality, hashing
 * and a string form over both fields.
 */
package unnamed

import android.os.Bundle

class PendingNavigationAction(val globalAction: Int, val args: Bundle?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingNavigationAction) return false

        if (globalAction != other.globalAction) return false
        return args == other.args
    }

    override fun hashCode(): Int {
        var result = globalAction.hashCode()
        // Null args add 0, so globalAction 5 with no args hashes to 31*5 = 155.
        result = 31 * result + (args?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PendingNavigationAction(globalAction=$globalAction, args=$args)"
    }
}
