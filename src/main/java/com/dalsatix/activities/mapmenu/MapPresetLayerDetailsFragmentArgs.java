/*
 * Carries the one required "source" argument, a MapSource, for the layer details screen. It stores
 * the argument in a raw map and converts it to and from a Bundle or SavedStateHandle. Both static
 * readers, the Builder constructor that takes a MapSource, and setSource throw
 * IllegalArgumentException on null; the readers also throw when the key is absent. Writing out
 * picks Parcelable or Serializable storage by testing at run time which of the two MapSource
 * implements, and prefers Parcelable. Builder copies its map into each built instance, and
 * equality and the hash use only the source.
 */
package com.dalsatix.activities.mapmenu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dalsatix.maps.MapSource;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.StringHelpers;

public class MapPresetLayerDetailsFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  public MapPresetLayerDetailsFragmentArgs() {}

  public MapPresetLayerDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MapPresetLayerDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MapPresetLayerDetailsFragmentArgs __result = new MapPresetLayerDetailsFragmentArgs();
    if (StringHelpers.bundleContainsKey(MapPresetLayerDetailsFragmentArgs.class, bundle, "source")) {
      MapSource source;
      // MapSource's interfaces are fixed at compile time, so this test gives the same answer on
      // every call. When MapSource implements neither, the method throws before reading anything.
      if (Parcelable.class.isAssignableFrom(MapSource.class) || Serializable.class.isAssignableFrom(MapSource.class)) {
        // bundle.get returns the stored object whether it went in as a Parcelable or as a
        // Serializable. The cast fails if the key holds some other type.
        source = (MapSource) bundle.get("source");
      } else {
        throw new UnsupportedOperationException(MapSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A present key holding null is rejected here, so an instance built by this method always
      // has a non-null source.
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MapPresetLayerDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MapPresetLayerDetailsFragmentArgs __result = new MapPresetLayerDetailsFragmentArgs();
    if (savedStateHandle.contains("source")) {
      MapSource source;
      // Unlike fromBundle, there is no Parcelable or Serializable test here; the cast alone checks
      // the stored object's type.
      source = (MapSource) savedStateHandle.get("source");
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MapSource getSource() {
    // Returns whatever the map holds under the key, cast to MapSource. The null checks in the
    // readers and the Builder are what keep this value non-null.
    return (MapSource) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("source")) {
      MapSource source = (MapSource) arguments.get("source");
      // Example: if MapSource implements Parcelable, putParcelable is used; if it implements only
      // Serializable, the next branch uses putSerializable. A null source takes this first branch,
      // because Parcelable.class.cast(null) returns null.
      if (Parcelable.class.isAssignableFrom(MapSource.class) || source == null) {
        __result.putParcelable("source", Parcelable.class.cast(source));
      } else if (Serializable.class.isAssignableFrom(MapSource.class)) {
        __result.putSerializable("source", Serializable.class.cast(source));
      } else {
        throw new UnsupportedOperationException(MapSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("source")) {
      MapSource source = (MapSource) arguments.get("source");
      // Same type choice as toBundle, with the object stored in the handle instead of a Bundle.
      if (Parcelable.class.isAssignableFrom(MapSource.class) || source == null) {
        __result.set("source", Parcelable.class.cast(source));
      } else if (Serializable.class.isAssignableFrom(MapSource.class)) {
        __result.set("source", Serializable.class.cast(source));
      } else {
        throw new UnsupportedOperationException(MapSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MapPresetLayerDetailsFragmentArgs that = (MapPresetLayerDetailsFragmentArgs) object;
    // Key presence is compared first, so an instance with no source never equals one that has the
    // key.
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a null source gives 31; otherwise 31 plus the source's hashCode, so MapSource's own
    // equals and hashCode decide equality here.
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MapPresetLayerDetailsFragmentArgs{"
        + "source=" + getSource()
        + "}";
  }

  public static final class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MapPresetLayerDetailsFragmentArgs original) {
      // Copies the original's entries, so later changes to this Builder leave the original
      // untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MapSource source) {
      // The @NonNull annotation is not enforced at run time, so null is rejected here explicitly.
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
    }

    @NonNull
    public MapPresetLayerDetailsFragmentArgs build() {
      // The constructor copies the entries into the new instance's own map.
      MapPresetLayerDetailsFragmentArgs result = new MapPresetLayerDetailsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setSource(@NonNull MapSource source) {
      if (source == null) {
        // Same explicit null check as the constructor, so a Builder's map never holds a null
        // source through this path.
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MapSource getSource() {
      return (MapSource) arguments.get("source");
    }
  }
}
