/*
 * Builds the navigation directions that lead out of the layer search screen. Most factory methods
 * delegate to MapPresetDetailsGraphDirections. One returns an action that carries no arguments.
 * Two create action classes that carry arguments. Each of those classes keeps its argument in a
 * public map, rejects null at run time, turns the argument into a Bundle in getArguments, and
 * bases equality and hashing on the argument together with a fixed action id.
 */
package com.dalsatix.activities.mapmenu;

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

public class LayerSearchFragmentDirections {
  @NonNull
  public static NavDirections actionMapMenu() {
    // Delegating means the destination id for this action comes from
    // MapPresetDetailsGraphDirections, not from this class.
    return MapPresetDetailsGraphDirections.actionMapMenu();
  }

  @NonNull
  public static NavDirections actionMapInfo() {
    return MapPresetDetailsGraphDirections.actionMapInfo();
  }

  @NonNull
  public static MapMenuNavGraphXmlDirections.ActionCurrMapPresetDetails actionCurrMapPresetDetails(
      @Nullable String mapType) {
    // mapType may be null and is passed through unchanged. The returned type is declared in
    // MapMenuNavGraphXmlDirections.
    return MapPresetDetailsGraphDirections.actionCurrMapPresetDetails(mapType);
  }

  @NonNull
  public static ActionPresetSourceDetails actionPresetSourceDetails(@NonNull MapSource source) {
    return new ActionPresetSourceDetails(source);
  }

  @NonNull
  public static NavDirections actionMapSourceSearch() {
    return MapPresetDetailsGraphDirections.actionMapSourceSearch();
  }

  @NonNull
  public static NavDirections actionSearchResults() {
    // ActionOnlyNavDirections carries only the action id, so navigating with it passes an empty
    // argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_search_results);
  }

  @NonNull
  public static ActionSourceList actionSourceList(@NonNull String categoryTitle) {
    // The categoryTitle value is stored under the key "CATEGORY_TITLE", which is the name the
    // receiving side reads.
    return new ActionSourceList(categoryTitle);
  }

  @NonNull
  public static NavDirections actionMapPresetMenu() {
    return MapPresetDetailsGraphDirections.actionMapPresetMenu();
  }

  /**
   * Navigation action carrying one required MapSource. The instance is mutable through setSource,
   * so equals and hashCode change if the source is replaced.
   */
  public static class ActionPresetSourceDetails implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionPresetSourceDetails(@NonNull MapSource source) {
      // @NonNull is not enforced at run time, so this explicit check is what stops a null source
      // from being stored.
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
        // The checks test the MapSource class, not the value, so every call takes the same branch.
        // Parcelable wins when MapSource implements it, and the null test lets a null value go
        // through putParcelable. Otherwise Serializable is used. If MapSource implements neither,
        // the method throws UnsupportedOperationException.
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
      // This is non-null for any instance built through the constructor, because the constructor
      // always stores a checked source.
      return (MapSource) arguments.get("source");
    }

    @Override
    @SuppressWarnings("unchecked")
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
      // The comparison is null-safe: two null sources count as equal, and otherwise
      // MapSource.equals decides.
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      // The action id is a constant, so this check only matters if the class is extended.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The source hash is folded in first and the action id second. Each term is multiplied by
      // 31, so the order of terms changes the result.
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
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

  /**
   * Navigation action carrying one required category title string. It follows the same storage,
   * null-check and equality pattern as ActionPresetSourceDetails.
   */
  public static class ActionSourceList implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionSourceList(@NonNull String CATEGORY_TITLE) {
      // The null check happens at run time because the @NonNull annotation is not enforced there.
      if (CATEGORY_TITLE == null) {
        throw new IllegalArgumentException("Argument \"CATEGORY_TITLE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("CATEGORY_TITLE", CATEGORY_TITLE);
    }

    @NonNull
    public ActionSourceList setCATEGORYTITLE(@NonNull String CATEGORY_TITLE) {
      if (CATEGORY_TITLE == null) {
        throw new IllegalArgumentException("Argument \"CATEGORY_TITLE\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("CATEGORY_TITLE", CATEGORY_TITLE);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("CATEGORY_TITLE")) {
        String CATEGORY_TITLE = (String) arguments.get("CATEGORY_TITLE");
        // A String needs no Parcelable or Serializable dispatch, so it is written with putString
        // directly.
        __result.putString("CATEGORY_TITLE", CATEGORY_TITLE);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_source_list;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCATEGORYTITLE() {
      return (String) arguments.get("CATEGORY_TITLE");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSourceList that = (ActionSourceList) object;
      if (arguments.containsKey("CATEGORY_TITLE") != that.arguments.containsKey("CATEGORY_TITLE")) {
        return false;
      }
      // The title is compared null-safely with String.equals, so case and whitespace differences
      // count as different titles.
      if (getCATEGORYTITLE() != null ? !getCATEGORYTITLE().equals(that.getCATEGORYTITLE()) : that.getCATEGORYTITLE() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getCATEGORYTITLE() != null ? getCATEGORYTITLE().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The label reads CATEGORYTITLE, without the underscore that the Bundle key uses.
      return "ActionSourceList(actionId=" + getActionId() + "){"
          + "CATEGORYTITLE=" + getCATEGORYTITLE()
          + "}";
    }
  }
}
