/*
 * Builds the navigation actions that lead away from AddMapSourceListFragment.
 * actionPresetSourceDetails returns an action carrying a MapSource, and actionSourceDetails
 * returns one with no arguments. The rest return whatever the matching factory on
 * MapPresetDetailsGraphDirections returns. Navigation reads the action id and the argument Bundle
 * from the returned NavDirections.
 */
package com.dalsatix.mapSourceManager;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.MapMenuNavGraphXmlDirections;
import com.dalsatix.MapPresetDetailsGraphDirections;
import com.dalsatix.R;
import com.dalsatix.maps.MapSource;

import java.io.Serializable;
import java.util.HashMap;

public class AddMapSourceListFragmentDirections {
  @NonNull
  public static ActionPresetSourceDetails actionPresetSourceDetails(@NonNull MapSource source) {
    return new ActionPresetSourceDetails(source);
  }

  @NonNull
  public static NavDirections actionSourceDetails() {
    // Has only an action id, so the destination receives no arguments.
    return new ActionOnlyNavDirections(R.id.action_source_details);
  }

  @NonNull
  public static NavDirections actionMapMenu() {
    // Delegates to the graph-level factory, so the action id used is whatever that class defines.
    return MapPresetDetailsGraphDirections.actionMapMenu();
  }

  @NonNull
  public static NavDirections actionMapSourceSearch() {
    return MapPresetDetailsGraphDirections.actionMapSourceSearch();
  }

  @NonNull
  public static MapMenuNavGraphXmlDirections.ActionCurrMapPresetDetails actionCurrMapPresetDetails(
      @Nullable String s) {
    return MapPresetDetailsGraphDirections.actionCurrMapPresetDetails(s);
  }

  @NonNull
  public static NavDirections actionMapPresetMenu() {
    return MapPresetDetailsGraphDirections.actionMapPresetMenu();
  }

  @NonNull
  public static NavDirections actionMapInfo() {
    return MapPresetDetailsGraphDirections.actionMapInfo();
  }

  public static class ActionPresetSourceDetails implements NavDirections {
    /**
     * Holds the source under the key "source", which is also the Bundle key written by
     * getArguments.
     */
    public final HashMap arguments = new HashMap();

    public ActionPresetSourceDetails(@NonNull MapSource source) {
      // @NonNull is not enforced at run time, so this explicit check is what keeps null out of the
      // map here and in setSource.
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
    }

    @NonNull
    public ActionPresetSourceDetails setSource(@NonNull MapSource source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("source")) {
        MapSource source = (MapSource) arguments.get("source");
        // The choice depends on the MapSource class, not the instance. Parcelable is preferred,
        // then Serializable, and a class implementing neither makes every getArguments call throw
        // UnsupportedOperationException.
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

    @Override
    public int getActionId() {
      return R.id.action_preset_source_details;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MapSource getSource() {
      return (MapSource) arguments.get("source");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPresetSourceDetails that = (ActionPresetSourceDetails) object;
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      // Two actions are equal only when their sources are equal and their action ids match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      // Example: for a null source the result is (31*1+0)*31 plus the action id, that is 961 plus
      // the action id.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPresetSourceDetails(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + "}";
    }
  }
}
