/*
 * Holds the two navigation arguments of the preference list screen, an XML resource id and a
 * title, in one untyped HashMap keyed by "xmlId" and "title". fromBundle() reads them from a
 * Bundle and fills in defaults (R.xml.main_preferences and "Settings") for missing keys.
 * toBundle() writes them back with the same defaults. Builder edits its own copy of the map before
 * building a new instance. equals() and hashCode() compare both values, and equals() also compares
 * which keys are present.
 */
package com.dalsatix.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.dalsatix.R;

import java.util.HashMap;

public class PreferenceListFragmentArgs implements NavArgs {
  /**
   * The map is untyped, so each value is cast on read. getXmlId() throws NullPointerException when
   * "xmlId" is absent, as after the no-argument constructor, because unboxing null fails.
   */
  public final HashMap values = new HashMap();

  public PreferenceListFragmentArgs() {
  }

  /**
   * Copies the entries, so later changes to argumentsMap, including those made through a Builder,
   * do not reach this instance.
   */
  public PreferenceListFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static PreferenceListFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PreferenceListFragmentArgs __result = new PreferenceListFragmentArgs();
    bundle.setClassLoader(PreferenceListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("xmlId")) {
      int xmlId = bundle.getInt("xmlId");
      __result.values.put("xmlId", xmlId);
    } else {
      __result.values.put("xmlId", R.xml.main_preferences);
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      // A key that is present with a null string is rejected, while a missing key falls back to
      // "Settings".
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("title", title);
    } else {
      __result.values.put("title", "Settings");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) values.get("title");
  }

  @SuppressWarnings("unchecked")
  public int getXmlId() {
    return (int) values.get("xmlId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Combines the two values with the multiplier 31. For example, xmlId 5 with title hash h gives
    // 31*(31+5)+h = 1116+h. A missing xmlId throws here, as it does in getXmlId().
    result = 31 * result + getXmlId();
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The defaults mirror fromBundle(), so an instance built from an empty Builder still produces
    // a complete bundle.
    if (values.containsKey("xmlId")) {
      int xmlId = (int) values.get("xmlId");
      __result.putInt("xmlId", xmlId);
    } else {
      __result.putInt("xmlId", R.xml.main_preferences);
    }
    if (values.containsKey("title")) {
      String title = (String) values.get("title");
      __result.putString("title", title);
    } else {
      __result.putString("title", "Settings");
    }
    return __result;
  }

  @SuppressWarnings("deprecation")
  @Override
  public String toString() {
    return "PreferenceListFragmentArgs{"
        + "xmlId=" + getXmlId()
        + ", title=" + getTitle()
        + "}";
  }

  @SuppressWarnings("deprecation")
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    PreferenceListFragmentArgs that = (PreferenceListFragmentArgs) obj;
    // Key presence is compared before values, so an instance with an explicit key never equals one
    // that lacks it. When both lack "xmlId", the getXmlId() call below throws.
    if (this.values.containsKey("xmlId") != that.values.containsKey("xmlId")) {
      return false;
    }
    if (getXmlId() != that.getXmlId()) {
      return false;
    }
    if (this.values.containsKey("title") != that.values.containsKey("title")) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    return true;
  }

  /**
   * Collects arguments in its own map. build() copies that map into a new instance, so the Builder
   * can keep being changed and reused after building.
   */
  public static class Builder {
    public final HashMap values = new HashMap();

    public Builder(PreferenceListFragmentArgs original) {
      this.values.putAll(original.values);
    }

    public Builder() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PreferenceListFragmentArgs build() {
      PreferenceListFragmentArgs result = new PreferenceListFragmentArgs(values);
      return result;
    }

    @NonNull
    public Builder setXmlId(int xmlId) {
      this.values.put("xmlId", xmlId);
      return this;
    }

    @NonNull
    public Builder setTitle(@NonNull String title) {
      // Checked at run time because the @NonNull annotation alone does not stop a null argument.
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.values.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) values.get("title");
    }

    @SuppressWarnings("unchecked")
    public int getXmlId() {
      return (int) values.get("xmlId");
    }
  }
}
