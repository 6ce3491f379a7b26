/*
 * Navigation action from the overlay search screen to the details screen, with a single required
 * MapSource argument. The source is put in the arguments map at construction, and getArguments
 * writes it into a Bundle under the key "source". getActionId gives the action to navigate by.
 * Equality and hashing use only the source, since the action id is constant for this class.
 */
package app.mapmenu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.maps.MapSource;

import java.io.Serializable;
import java.util.HashMap;

public final class MapOverlaySearchToDetailsDirections implements NavDirections {
    /**
     * Maps argument names to values. After construction it holds one entry, "source".
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public MapOverlaySearchToDetailsDirections(@NonNull MapSource source) {
        // A null source is refused with IllegalArgumentException, so the @NonNull contract holds
        // at runtime.
        if (source == null) {
            throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("source", source);
        }
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public final Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("source")) {
            MapSource source = (MapSource) this.arguments.get("source");
            // Decided by the declared MapSource class. Parcelable types, and a null source, go
            // through putParcelable; Serializable types go through putSerializable. A type that is
            // neither throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(MapSource.class) || source == null) {
                __result.putParcelable("source", Parcelable.class.cast(source));
            } else {
                if (!Serializable.class.isAssignableFrom(MapSource.class)) {
                    throw new UnsupportedOperationException(MapSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __result.putSerializable("source", Serializable.class.cast(source));
            }
        }

        return __result;
    }

    @Override
    public final int getActionId() {
        return R.id.map_overlay_search_to_details;
    }

    @Nullable
    public final MapSource getSource() {
        return (MapSource) this.arguments.get("source");
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Example: a source hash of 7 gives 31 + 7 = 38 here. The following line gives 31 * 38 +
        // action id, which is 1178 plus the id, with int wraparound.
        result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
        result = 31 * result + R.id.map_overlay_search_to_details;
        return result;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && this.getClass() == object.getClass()) {
                MapOverlaySearchToDetailsDirections that = (MapOverlaySearchToDetailsDirections) object;
                // Presence of the key is compared first, so a stored null differs from an absent
                // entry even though getSource reads both as null.
                if (this.arguments.containsKey("source") != that.arguments.containsKey("source")) {
                    return false;
                } else {
                    if (this.getSource() != null ? !this.getSource().equals(that.getSource()) : that.getSource() != null) {
                        return false;
                    }
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public final String toString() {
        return "MapOverlaySearchToDetails(actionId=" + this.getActionId() + "){" + "source=" + this.getSource() + "}";
    }
}
