/*
 * Describes a navigation to the preset-source details destination that carries one required
 * MapSource. The constructor rejects null and stores the source in argumentsMap. getArguments
 * writes it into a Bundle as a Parcelable or a Serializable, depending on what MapSource
 * implements. equals, hashCode and toString all read the stored source back through getSource.
 */
package app.mapmenu;

import android.os.Bundle;
import android.os.Parcelable;

import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.maps.MapSource;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionPresetSourceDetails implements NavDirections {
    public final HashMap<String, Object> argumentsMap = new HashMap();

    public ActionPresetSourceDetails(MapSource source) {
        // Null is rejected here, so the null cases handled later in getArguments and equals cannot
        // arise for instances built through this constructor.
        if (source == null) {
            throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
        } else {
            this.argumentsMap.put("source", source);
        }
    }

    public MapSource getSource() {
        return (MapSource)this.argumentsMap.get("source");
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.argumentsMap.containsKey("source")) {
            MapSource source = (MapSource)this.argumentsMap.get("source");
            // The type test is made on the MapSource class, not on the instance, so every call
            // takes the same branch; the null test matters only when the stored value is null.
            if (Parcelable.class.isAssignableFrom(MapSource.class) || source == null) {
                __result.putParcelable("source", Parcelable.class.cast(source));
            } else if (Serializable.class.isAssignableFrom(MapSource.class)) {
                __result.putSerializable("source", Serializable.class.cast(source));
            } else {
                // This is reached only when MapSource implements neither interface, and then every
                // call to getArguments throws.
                throw new UnsupportedOperationException(MapSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }

        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_preset_source_details;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ActionPresetSourceDetails.class == object.getClass()) {
            ActionPresetSourceDetails that = (ActionPresetSourceDetails)object;
            if (this.argumentsMap.containsKey("source") != that.argumentsMap.containsKey("source")) {
                return false;
            } else {
                if (this.getSource() == null) {
                    if (that.getSource() == null) {
                        return true;
                    }
                } else if (this.getSource().equals(that.getSource())) {
                    return true;
                }

                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        byte result = 1;
        // The hash starts from 1 and folds in the source hash and then the action id, multiplying
        // by 31 at each step, so directions that are equal always hash equally.
        int result1 = 31 * result + (this.getSource() != null ? this.getSource().hashCode() : 0);
        result1 = 31 * result1 + this.getActionId();
        return result1;
    }

    @Override
    public String toString() {
        return "ActionPresetSourceDetails(actionId=" + this.getActionId() + "){source=" + this.getSource() + "}";
    }
}
