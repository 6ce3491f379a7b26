/*
 * Identifies a location request by its provider name and listener, so it can serve as a map key.
 */
package unnamed;

import androidx.core.location.LocationListenerCompat;
import androidx.core.util.ObjectsCompat;

public final class LocationRequestKey {
    public final LocationListenerCompat listener;
    public final String provider;

    public LocationRequestKey(String provider, LocationListenerCompat listener) {
        // Both values are required; a null for either throws with the given message.
        this.provider = ObjectsCompat.requireNonNull(provider, "invalid null provider");
        this.listener = ObjectsCompat.requireNonNull(listener, "invalid null listener");
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof LocationRequestKey)) {
            return false;
        }
        LocationRequestKey that = (LocationRequestKey) o;
        // Two keys match only if both provider and listener are equal. hashCode hashes the same
        // two fields, which keeps it consistent with equals.
        return this.provider.equals(that.provider) && this.listener.equals(that.listener);
    }

    @Override
    public final int hashCode() {
        return ObjectsCompat.hash(this.provider, this.listener);
    }
}
