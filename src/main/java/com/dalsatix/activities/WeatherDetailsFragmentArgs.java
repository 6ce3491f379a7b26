/*
 * Carries the two navigation arguments of the weather details screen in one raw map: a required
 * Location under "marked_location" and a String under "distance_elevation". The static readers
 * fill a fresh instance from a Bundle or a SavedStateHandle and throw if either key is absent. The
 * writers copy out whichever keys the map holds. The nested Builder fills its own map and hands it
 * to the map-copying constructor, so getters, equality and both writers all rely on the same two
 * keys.
 */
package com.dalsatix.activities;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import unnamed.ErrorLogger;

public class WeatherDetailsFragmentArgs implements NavArgs {
  /**
   * Holds both arguments under their string keys. The readers and the Builder make sure a non-null
   * Location sits under "marked_location", but a key can still be absent on an instance made with
   * either constructor directly.
   */
  public final HashMap arguments = new HashMap();

  public WeatherDetailsFragmentArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so later changes to the passed map, such as
   * further Builder setter calls, do not reach this instance; the Location object itself is
   * shared, not copied.
   */
  public WeatherDetailsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WeatherDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WeatherDetailsFragmentArgs __result = new WeatherDetailsFragmentArgs();
    // ErrorLogger.bundleContainsKey, not the bundle directly, decides whether the location key
    // counts as present. A missing key throws because the argument has no default value.
    if (ErrorLogger.bundleContainsKey(WeatherDetailsFragmentArgs.class, bundle, "marked_location")) {
      // Guards the untyped read below, since a location can only travel in a Bundle as a
      // Parcelable or Serializable value.
      if (!Parcelable.class.isAssignableFrom(Location.class) && !Serializable.class.isAssignableFrom(Location.class)) {
        throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Location markedLocation = (Location) bundle.get("marked_location");
      // A key that is present but mapped to null is rejected too, so getMarkedLocation never
      // returns null on an instance built here.
      if (markedLocation == null) {
        throw new IllegalArgumentException("Argument \"marked_location\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("marked_location", markedLocation);
    } else {
      throw new IllegalArgumentException("Required argument \"marked_location\" is missing and does not have an android:defaultValue");
    }
    // Only the key's presence is required; a stored null string is accepted and kept, which
    // matches the @Nullable getter.
    if (bundle.containsKey("distance_elevation")) {
      String distanceElevation;
      distanceElevation = bundle.getString("distance_elevation");
      __result.arguments.put("distance_elevation", distanceElevation);
    } else {
      throw new IllegalArgumentException("Required argument \"distance_elevation\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static WeatherDetailsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    WeatherDetailsFragmentArgs __result = new WeatherDetailsFragmentArgs();
    // Same rules as fromBundle, but read from a SavedStateHandle, whose own contains check is used
    // for both keys.
    if (savedStateHandle.contains("marked_location")) {
      Location markedLocation = savedStateHandle.get("marked_location");
      if (markedLocation == null) {
        throw new IllegalArgumentException("Argument \"marked_location\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("marked_location", markedLocation);
    } else {
      throw new IllegalArgumentException("Required argument \"marked_location\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("distance_elevation")) {
      String distanceElevation;
      distanceElevation = savedStateHandle.get("distance_elevation");
      __result.arguments.put("distance_elevation", distanceElevation);
    } else {
      throw new IllegalArgumentException("Required argument \"distance_elevation\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public Location getMarkedLocation() {
    // Returns null despite @NonNull if the key is missing, which can happen only for an instance
    // built through a constructor from an empty or partial map.
    return (Location) arguments.get("marked_location");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getDistanceElevation() {
    return (String) arguments.get("distance_elevation");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes only keys the map holds, so an instance missing a key produces a Bundle without it,
    // and fromBundle would then throw on that Bundle.
    if (arguments.containsKey("marked_location")) {
      Location markedLocation = (Location) arguments.get("marked_location");
      // Location is Parcelable, so this branch is taken. A null value also lands here, because
      // Parcelable.class.cast(null) returns null instead of throwing.
      if (Parcelable.class.isAssignableFrom(Location.class) || markedLocation == null) {
        __result.putParcelable("marked_location", Parcelable.class.cast(markedLocation));
      } else if (Serializable.class.isAssignableFrom(Location.class)) {
        __result.putSerializable("marked_location", Serializable.class.cast(markedLocation));
      } else {
        throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("distance_elevation")) {
      String distanceElevation = (String) arguments.get("distance_elevation");
      __result.putString("distance_elevation", distanceElevation);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle, storing the values into a new SavedStateHandle under the same keys.
    if (arguments.containsKey("marked_location")) {
      Location markedLocation = (Location) arguments.get("marked_location");
      if (Parcelable.class.isAssignableFrom(Location.class) || markedLocation == null) {
        __result.set("marked_location", Parcelable.class.cast(markedLocation));
      } else if (Serializable.class.isAssignableFrom(Location.class)) {
        __result.set("marked_location", Serializable.class.cast(markedLocation));
      } else {
        throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("distance_elevation")) {
      String distanceElevation = (String) arguments.get("distance_elevation");
      __result.set("distance_elevation", distanceElevation);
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
    WeatherDetailsFragmentArgs that = (WeatherDetailsFragmentArgs) object;
    // Key presence is compared before the values, so an instance lacking "distance_elevation" is
    // not equal to one holding that key mapped to null, even though both getters return null.
    if (arguments.containsKey("marked_location") != that.arguments.containsKey("marked_location")) {
      return false;
    }
    if (getMarkedLocation() != null ? !getMarkedLocation().equals(that.getMarkedLocation()) : that.getMarkedLocation() != null) {
      return false;
    }
    if (arguments.containsKey("distance_elevation") != that.arguments.containsKey("distance_elevation")) {
      return false;
    }
    if (getDistanceElevation() != null ? !getDistanceElevation().equals(that.getDistanceElevation()) : that.getDistanceElevation() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With both values null, result is 31 * (31 * 1 + 0) + 0 = 961. A missing key and a null value
    // hash alike, which is allowed because equal objects still share a hash.
    result = 31 * result + (getMarkedLocation() != null ? getMarkedLocation().hashCode() : 0);
    result = 31 * result + (getDistanceElevation() != null ? getDistanceElevation().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WeatherDetailsFragmentArgs{"
        + "markedLocation=" + getMarkedLocation()
        + ", distanceElevation=" + getDistanceElevation()
        + "}";
  }

  /**
   * Assembles arguments before navigation. build passes this map to a constructor that copies it,
   * so one Builder can produce several independent instances.
   */
  public static final class Builder {
    public final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's entries and keeps whichever keys it has.
     */
    public Builder(@NonNull WeatherDetailsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * The only constructor that sets both keys. A null location throws here rather than at
     * navigation time, while a null distance string is stored as an explicit null entry.
     */
    public Builder(@NonNull Location markedLocation, @Nullable String distanceElevation) {
      if (markedLocation == null) {
        throw new IllegalArgumentException("Argument \"marked_location\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("marked_location", markedLocation);
      this.arguments.put("distance_elevation", distanceElevation);
    }

    @NonNull
    public WeatherDetailsFragmentArgs build() {
      WeatherDetailsFragmentArgs result = new WeatherDetailsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMarkedLocation(@NonNull Location markedLocation) {
      if (markedLocation == null) {
        throw new IllegalArgumentException("Argument \"marked_location\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("marked_location", markedLocation);
      return this;
    }

    @NonNull
    public Builder setDistanceElevation(@Nullable String distanceElevation) {
      // Stores the value even when it is null, so the key then counts as present and toBundle
      // writes it.
      this.arguments.put("distance_elevation", distanceElevation);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Location getMarkedLocation() {
      return (Location) arguments.get("marked_location");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDistanceElevation() {
      return (String) arguments.get("distance_elevation");
    }
  }
}
