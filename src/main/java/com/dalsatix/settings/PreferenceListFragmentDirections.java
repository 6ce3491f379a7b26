/*
 * Supplies the navigation actions that leave the preference list screen, each wrapping an action
 * id from R.id. Three destinations take no arguments and use ActionOnlyNavDirections, and the
 * global file import action is delegated to TabSettingsDirections.
 * ActionPreferenceListFragmentSelf reopens the same screen with an optional XML id and title. It
 * keeps them in a HashMap and turns them into a Bundle with the same keys and defaults that
 * PreferenceListFragmentArgs.fromBundle() reads.
 */
package com.dalsatix.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.R;
import com.dalsatix.TabSettingsDirections;

import java.util.HashMap;

public class PreferenceListFragmentDirections {
  @NonNull
  public static NavDirections actionPreferenceListFragmentToAccountFragment() {
    return new ActionOnlyNavDirections(R.id.action_preference_list_fragment_to_account_fragment);
  }

  @NonNull
  public static NavDirections actionPreferenceListFragmentToFilePicker() {
    return new ActionOnlyNavDirections(R.id.action_preference_list_fragment_to_file_picker);
  }

  @NonNull
  public static NavDirections actionPreferenceListFragmentToAcknowledgementsFragment() {
    return new ActionOnlyNavDirections(R.id.action_preference_list_fragment_to_acknowledgements_fragment);
  }

  /**
   * Returns the concrete type so callers can chain setXmlId() and setTitle() before navigating.
   */
  @NonNull
  public static ActionPreferenceListFragmentSelf actionPreferenceListFragmentSelf() {
    return new ActionPreferenceListFragmentSelf();
  }

  @NonNull
  public static NavDirections actionGlobalFileImport() {
    // Reuses the settings tab's global action, so both screens route file import through the same
    // action id.
    return TabSettingsDirections.actionGlobalFileImport();
  }

  public static class ActionPreferenceListFragmentSelf implements NavDirections {
    /**
     * Holds only the arguments that were set explicitly; getArguments() fills in defaults for the
     * rest.
     */
    public final HashMap values = new HashMap();

    public ActionPreferenceListFragmentSelf() {
    }

    @NonNull
    public ActionPreferenceListFragmentSelf setXmlId(int xmlId) {
      this.values.put("xmlId", xmlId);
      return this;
    }

    @NonNull
    public ActionPreferenceListFragmentSelf setTitle(@NonNull String title) {
      if (title == null) {
        throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
      }
      this.values.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Uses the same keys as PreferenceListFragmentArgs, so a value passed to setXmlId() here is
      // what getXmlId() returns on the reopened screen, and a missing one becomes
      // R.xml.main_preferences there.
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

    @Override
    public int getActionId() {
      return R.id.action_preference_list_fragment_self;
    }

    @SuppressWarnings("unchecked")
    public int getXmlId() {
      // Unlike getArguments(), this has no default. It throws NullPointerException on unboxing
      // when setXmlId() was never called, and toString(), equals() and hashCode() all call it.
      return (int) values.get("xmlId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) values.get("title");
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj == null || getClass() != obj.getClass()) {
        return false;
      }
      ActionPreferenceListFragmentSelf that = (ActionPreferenceListFragmentSelf) obj;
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
      // The action id is a constant for this class, so once the class check above has passed, this
      // comparison always matches.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + getXmlId();
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      // Folds the action id in last, after xmlId and title, in the same chain with multiplier 31
      // that PreferenceListFragmentArgs uses.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionPreferenceListFragmentSelf(actionId=" + getActionId() + "){"
          + "xmlId=" + getXmlId()
          + ", title=" + getTitle()
          + "}";
    }
  }
}
