/*
 * Wraps a Kotlin function so it can be passed where a location permission callback is expected,
 * with exec forwarding the permissions to that function.
 */
package unnamed

import com.dalsatix.locations.LocationPermissionManager
import com.dalsatix.locations.LocationRequestManager
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class PermissionCallbackAdapter(
    private val function: Function1<LocationPermissionManager.LocationPermissions, Unit>,
) : LocationRequestManager.RequestLocationPermissionCallback, FunctionAdapter {
    /**
     * Equal only to another callback that is also a FunctionAdapter over an equal function;
     * hashCode uses the same function, so equal adapters hash alike.
     */
    override fun equals(other: Any?): Boolean = (
        other is LocationRequestManager.RequestLocationPermissionCallback &&
            other is FunctionAdapter && function == other.getFunctionDelegate()
        )

    override fun exec(locationPermissions: LocationPermissionManager.LocationPermissions) {
        function.invoke(locationPermissions)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()
}
