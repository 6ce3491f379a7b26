package app.data;

import com.dalsatix.locations.LocationPermissionManager;

public interface PermissionLevelCallback {
    /**
     * Single-method callback that is handed the location permission level that was granted.
     */
    void onResult(LocationPermissionManager.LocationPermissions permission);
}
