/*
 * Navigation actions available from the profile action bar menu. Four static methods forward to
 * the global actions in CommunityNavGraphDirections. The other two build local action objects,
 * which keep their String arguments in a raw HashMap and reject null both in the constructor and
 * in the setters. getArguments turns that map into a Bundle for the navigation controller. equals,
 * hashCode and toString cover the stored arguments plus the action id, so two actions to the same
 * place with the same values compare equal.
 */
package com.dalsatix.community.globalProfile;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsatix.CommunityNavGraphDirections;
import com.dalsatix.R;

import java.util.HashMap;

public class ProfileActionBarMenuDirections {
  @NonNull
  public static NavDirections actionGlobalProfileMenu() {
    // A global action without arguments, so a plain NavDirections is enough.
    return CommunityNavGraphDirections.actionGlobalProfileMenu();
  }

  @NonNull
  public static NavDirections loadCommunity() {
    return CommunityNavGraphDirections.loadCommunity();
  }

  @NonNull
  public static CommunityNavGraphDirections.ActionGlobalProfilePrivacy actionGlobalProfilePrivacy(
      @NonNull String profileLabelKey) {
    // The label key passes straight through, and the returned object is the graph-level action
    // type rather than a local one.
    return CommunityNavGraphDirections.actionGlobalProfilePrivacy(profileLabelKey);
  }

  @NonNull
  public static CommunityNavGraphDirections.ActionGlobalProfileWebviewFragment actionGlobalProfileWebviewFragment(
      @NonNull String profileLabelKey, @NonNull String profileMenuUrlKey) {
    // Both strings pass through in this order: label key first, then menu URL key.
    return CommunityNavGraphDirections.actionGlobalProfileWebviewFragment(profileLabelKey, profileMenuUrlKey);
  }

  @NonNull
  public static ActionProfileMenuToPrivacySettings actionProfileMenuToPrivacySettings(
      @NonNull String profileLabelKey) {
    // Builds the local action to privacy settings, with the label key as its only argument.
    return new ActionProfileMenuToPrivacySettings(profileLabelKey);
  }

  @NonNull
  public static ActionProfileMenuToWebviewFragment actionProfileMenuToWebviewFragment(
      @NonNull String profileLabelKey, @NonNull String profileMenuUrlKey) {
    // Builds the local action to the webview destination, carrying both strings.
    return new ActionProfileMenuToWebviewFragment(profileLabelKey, profileMenuUrlKey);
  }

  public static class ActionProfileMenuToPrivacySettings implements NavDirections {
    /**
     * Keyed by argument name, and the same names are used in the Bundle. Every value is a non-null
     * String, because each put is preceded by a null check.
     */
    public final HashMap arguments = new HashMap();

    public ActionProfileMenuToPrivacySettings(@NonNull String profileLabelKey) {
      // @NonNull is only an annotation, so null is rejected at run time here before anything is
      // stored.
      if (profileLabelKey == null) {
        throw new IllegalArgumentException("Argument \"profileLabelKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileLabelKey", profileLabelKey);
    }

    @NonNull
    public ActionProfileMenuToPrivacySettings setProfileLabelKey(@NonNull String profileLabelKey) {
      if (profileLabelKey == null) {
        throw new IllegalArgumentException("Argument \"profileLabelKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileLabelKey", profileLabelKey);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Only keys present in the map are copied. The constructor always stores the label key, so
      // the Bundle always carries it; for example, a label key of "x" yields a Bundle with
      // profileLabelKey set to "x".
      if (arguments.containsKey("profileLabelKey")) {
        String profileLabelKey = (String) arguments.get("profileLabelKey");
        __result.putString("profileLabelKey", profileLabelKey);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigation controller resolves this resource id against the current destination's
      // actions.
      return R.id.actionProfileMenuToPrivacySettings;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getProfileLabelKey() {
      return (String) arguments.get("profileLabelKey");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileMenuToPrivacySettings that = (ActionProfileMenuToPrivacySettings) object;
      // First compares whether each side has the key, then compares the values with a null-safe
      // equality, and finally compares the action ids.
      if (arguments.containsKey("profileLabelKey") != that.arguments.containsKey("profileLabelKey")) {
        return false;
      }
      if (getProfileLabelKey() != null ? !getProfileLabelKey().equals(that.getProfileLabelKey()) : that.getProfileLabelKey() != null) {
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
      // Hashes the same fields that equals compares, with multiplier 31. For a label hash h the
      // result is 31 * (31 + h) + actionId.
      result = 31 * result + (getProfileLabelKey() != null ? getProfileLabelKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileMenuToPrivacySettings(actionId=" + getActionId() + "){"
          + "profileLabelKey=" + getProfileLabelKey()
          + "}";
    }
  }

  public static class ActionProfileMenuToWebviewFragment implements NavDirections {
    /**
     * Holds two entries, profileLabelKey and profileMenuUrlKey. Both are set in the constructor
     * and stay non-null.
     */
    public final HashMap arguments = new HashMap();

    public ActionProfileMenuToWebviewFragment(@NonNull String profileLabelKey,
        @NonNull String profileMenuUrlKey) {
      // The label key is checked and stored before the URL key is checked. A null URL key
      // therefore throws, and the instance is never returned.
      if (profileLabelKey == null) {
        throw new IllegalArgumentException("Argument \"profileLabelKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileLabelKey", profileLabelKey);
      if (profileMenuUrlKey == null) {
        throw new IllegalArgumentException("Argument \"profileMenuUrlKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileMenuUrlKey", profileMenuUrlKey);
    }

    @NonNull
    public ActionProfileMenuToWebviewFragment setProfileLabelKey(@NonNull String profileLabelKey) {
      if (profileLabelKey == null) {
        throw new IllegalArgumentException("Argument \"profileLabelKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileLabelKey", profileLabelKey);
      return this;
    }

    @NonNull
    public ActionProfileMenuToWebviewFragment setProfileMenuUrlKey(@NonNull String profileMenuUrlKey) {
      // Overwrites the URL key only; the label key is left as it was.
      if (profileMenuUrlKey == null) {
        throw new IllegalArgumentException("Argument \"profileMenuUrlKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileMenuUrlKey", profileMenuUrlKey);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each key is copied only if present. Both are always present after construction, so the
      // Bundle carries two strings.
      if (arguments.containsKey("profileLabelKey")) {
        String profileLabelKey = (String) arguments.get("profileLabelKey");
        __result.putString("profileLabelKey", profileLabelKey);
      }
      if (arguments.containsKey("profileMenuUrlKey")) {
        String profileMenuUrlKey = (String) arguments.get("profileMenuUrlKey");
        __result.putString("profileMenuUrlKey", profileMenuUrlKey);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionProfileMenuToWebviewFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getProfileLabelKey() {
      return (String) arguments.get("profileLabelKey");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getProfileMenuUrlKey() {
      return (String) arguments.get("profileMenuUrlKey");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionProfileMenuToWebviewFragment that = (ActionProfileMenuToWebviewFragment) object;
      // Checks each key for presence and value in turn, label key first, then the action id.
      if (arguments.containsKey("profileLabelKey") != that.arguments.containsKey("profileLabelKey")) {
        return false;
      }
      if (getProfileLabelKey() != null ? !getProfileLabelKey().equals(that.getProfileLabelKey()) : that.getProfileLabelKey() != null) {
        return false;
      }
      if (arguments.containsKey("profileMenuUrlKey") != that.arguments.containsKey("profileMenuUrlKey")) {
        return false;
      }
      if (getProfileMenuUrlKey() != null ? !getProfileMenuUrlKey().equals(that.getProfileMenuUrlKey()) : that.getProfileMenuUrlKey() != null) {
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
      // The URL key adds another factor of 31. For hashes a and b, the result is 31 * (31 * (31 +
      // a) + b) + actionId.
      result = 31 * result + (getProfileLabelKey() != null ? getProfileLabelKey().hashCode() : 0);
      result = 31 * result + (getProfileMenuUrlKey() != null ? getProfileMenuUrlKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionProfileMenuToWebviewFragment(actionId=" + getActionId() + "){"
          + "profileLabelKey=" + getProfileLabelKey()
          + ", profileMenuUrlKey=" + getProfileMenuUrlKey()
          + "}";
    }
  }
}
