/*
 * Carries one navigation argument, a non-null MapSource stored under the key "source", in the raw
 * arguments map. Instances are read from a Bundle or a SavedStateHandle, or made by Builder.
 * toBundle and toSavedStateHandle write the value back out, as a Parcelable when MapSource is
 * Parcelable and otherwise as a Serializable. equals, hashCode and toString all read the value
 * through getSource.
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

public class OverlayDetailsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only "source" is used, and getSource casts its value back to
   * MapSource.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty, so getSource returns null until a value is put in.
   */
  public OverlayDetailsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public OverlayDetailsFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later puts into argumentsMap, such as by
    // the Builder that passed it, do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static OverlayDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OverlayDetailsFragmentArgs __result = new OverlayDetailsFragmentArgs();
    if (StringHelpers.bundleContainsKey(OverlayDetailsFragmentArgs.class, bundle, "source")) {
      MapSource source;
      // The test is on the MapSource class, not on the value, so it gives the same answer on every
      // call.
      if (Parcelable.class.isAssignableFrom(MapSource.class) || Serializable.class.isAssignableFrom(MapSource.class)) {
        source = (MapSource) bundle.get("source");
      } else {
        throw new UnsupportedOperationException(MapSource.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null is rejected here, separately from a missing key,
      // which gets the missing-argument message below.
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
  public static OverlayDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OverlayDetailsFragmentArgs __result = new OverlayDetailsFragmentArgs();
    // Follows the same rules as fromBundle but reads with the handle's typed get, with no
    // Parcelable or Serializable check.
    if (savedStateHandle.contains("source")) {
      MapSource source;
      source = savedStateHandle.get("source");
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
    // An instance with an empty map yields an empty Bundle rather than an error.
    if (arguments.containsKey("source")) {
      MapSource source = (MapSource) arguments.get("source");
      // The null test sends a null value down the Parcelable branch, where Class.cast(null)
      // returns null, so the value is written as a null Parcelable.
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OverlayDetailsFragmentArgs that = (OverlayDetailsFragmentArgs) object;
    // Key presence is compared first, so an empty instance differs from one holding a null source
    // even though getSource returns null for both.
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
    // For example, a null source gives 31 * 1 + 0 = 31, and equal sources give equal hashes.
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OverlayDetailsFragmentArgs{"
        + "source=" + getSource()
        + "}";
  }

  /**
   * Mutable builder over its own copy of the map. build() copies the map again, so one builder can
   * make several independent args objects.
   */
  public static final class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OverlayDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull MapSource source) {
      // The null check runs despite @NonNull because that annotation is not enforced at run time.
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
    }

    @NonNull
    public OverlayDetailsFragmentArgs build() {
      OverlayDetailsFragmentArgs result = new OverlayDetailsFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setSource(@NonNull MapSource source) {
      if (source == null) {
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
