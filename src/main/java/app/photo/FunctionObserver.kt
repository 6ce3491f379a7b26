package app.photo

import com.dalsatix.locations.LocationPermissionManager.LocationPermissions
import app.data.PermissionLevelCallback
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts a function to PermissionLevelCallback. Equality and hash follow the wrapped function, so separate
 * wrappers of one function match.
 */
class FunctionObserver(
    val function: Function1<LocationPermissions, Unit>,
) :
        PermissionLevelCallback, FunctionAdapter {

    override fun onResult(locateState: LocationPermissions) {
        function.invoke(locateState)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is PermissionLevelCallback || other !is FunctionAdapter) {
            return false
        }
        return function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
