/*
 * Holds the single navigation argument "source", a MapSource, in a raw HashMap keyed by argument
 * name, and converts it to and from a Bundle or a SavedStateHandle. Both fromBundle and
 * fromSavedStateHandle require the key and a non-null value and throw IllegalArgumentException
 * otherwise. toBundle and toSavedStateHandle write the key only when the map holds it. The nested
 * Builder starts either from a copy of an existing instance's map or from a non-null source, and
 * build produces a new instance from its map.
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

public class MapOverlayLayerDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map shared with Builder through putAll; "source" is the only key any method here reads or
   * writes.
   */
  public final HashMap arguments = new HashMap();

  public MapOverlayLayerDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public MapOverlayLayerDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MapOverlayLayerDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MapOverlayLayerDetailsFragmentArgs __result = new MapOverlayLayerDetailsFragmentArgs();
    if (StringHelpers.bundleContainsKey(MapOverlayLayerDetailsFragmentArgs.class, bundle, "source")) {
      // The test looks only at the MapSource class, never at the value, so for a given build it
      // either always passes or always ends in UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(MapSource.class) || Serializable.class.isAssignableFrom(MapSource.class)) {
        // Bundle.get returns Object, so the value is cast here; a value of another type fails with
        // ClassCastException.
        MapSource source = (MapSource) bundle.get("source");
        if (source == null) {
          throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("source", source);
      } else {
        throw new UnsupportedOperationException(MapSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static MapOverlayLayerDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    MapOverlayLayerDetailsFragmentArgs __result = new MapOverlayLayerDetailsFragmentArgs();
    if (savedStateHandle.contains("source")) {
      // The generic get is an unchecked cast, so a stored value of the wrong type surfaces as
      // ClassCastException at this assignment.
      MapSource source = savedStateHandle.get("source");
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
    return (MapSource) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("source")) {
      MapSource source = (MapSource) arguments.get("source");
      // A null value takes this branch whatever the class is, and Parcelable.class.cast(null)
      // returns null, so a null entry is written as a null parcelable instead of reaching the
      // Serializable branch.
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MapOverlayLayerDetailsFragmentArgs that = (MapOverlayLayerDetailsFragmentArgs) object;
    // Key presence is compared before the value because getSource yields null both for a missing
    // key and for a key mapped to null; this keeps those two states unequal.
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    // Null-safe value comparison: two null sources count as equal, and a null and a non-null
    // source do not.
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses only the source value with the usual 31 multiplier; for example, a null source gives 31
    // * 1 + 0 = 31.
    int result = 1;
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MapOverlayLayerDetailsFragmentArgs{"
        + "source=" + getSource()
        + "}";
  }

  /**
   * Mutable counterpart that gathers the argument before build turns it into an immutable-by-API
   * args object.
   */
  public static final class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MapOverlayLayerDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MapSource source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
    }

    @NonNull
    public MapOverlayLayerDetailsFragmentArgs build() {
      // The constructor copies the map, so calling setSource after build leaves the already built
      // instance unchanged.
      MapOverlayLayerDetailsFragmentArgs result = new MapOverlayLayerDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public MapSource getSource() {
      return (MapSource) arguments.get("source");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSource(@NonNull MapSource source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }
  }
}
