/*
 * Builds navigation actions for the community graph. Two actions carry no arguments and wrap only
 * a resource id, while the profile privacy and profile webview actions are objects that keep their
 * string arguments in a map keyed by argument name and copy them into a new Bundle whenever
 * arguments are requested. Those two types reject null strings in their constructors and setters
 * with IllegalArgumentException, and build equals, hashCode and toString from the same arguments
 * plus the action id, so two instances holding equal strings compare equal and hash alike. Setters
 * return the instance itself so calls can be chained.
 */
package com.dalsatix;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public class CommunityNavGraphDirections {
  /**
   * Both argument-free actions return an ActionOnlyNavDirections, whose argument bundle is empty.
   */
  @NonNull
  public static NavDirections loadCommunity() {
    return new ActionOnlyNavDirections(R.id.load_community);
  }

  @NonNull
  public static NavDirections actionGlobalProfileMenu() {
    return new ActionOnlyNavDirections(R.id.action_global_profile_menu);
  }

  /**
   * A null key fails here at once, because the constructor throws IllegalArgumentException before
   * any navigation is attempted.
   */
  @NonNull
  public static ActionGlobalProfilePrivacy actionGlobalProfilePrivacy(
      @NonNull String profileLabelKey) {
    return new ActionGlobalProfilePrivacy(profileLabelKey);
  }

  /**
   * The label key is checked before the URL key, so when both are null the exception names
   * profileLabelKey.
   */
  @NonNull
  public static ActionGlobalProfileWebviewFragment actionGlobalProfileWebviewFragment(
      @NonNull String profileLabelKey, @NonNull String profileMenuUrlKey) {
    return new ActionGlobalProfileWebviewFragment(profileLabelKey, profileMenuUrlKey);
  }

  /**
   * Instances are mutable through setProfileLabelKey, which rewrites the stored argument in place
   * and therefore also changes the instance's hashCode.
   */
  @SuppressWarnings("unused")
  public static class ActionGlobalProfilePrivacy implements NavDirections {
    /**
     * Keys are the same names getArguments writes into the Bundle; values are stored as Object and
     * cast back to String by the getters.
     */
    public final HashMap arguments = new HashMap();

    public ActionGlobalProfilePrivacy(@NonNull String profileLabelKey) {
      if (profileLabelKey == null) {
        throw new IllegalArgumentException("Argument \"profileLabelKey\" is marked as non-null but was passed a null value.");
      }
      // The check runs before the put, so the map is never given a null value by the constructor.
      this.arguments.put("profileLabelKey", profileLabelKey);
    }

    @NonNull
    public ActionGlobalProfilePrivacy setProfileLabelKey(@NonNull String profileLabelKey) {
      if (profileLabelKey == null) {
        throw new IllegalArgumentException("Argument \"profileLabelKey\" is marked as non-null but was passed a null value.");
      }
      // Because the check precedes the put, a rejected null leaves the previous key in place and
      // the instance unchanged.
      this.arguments.put("profileLabelKey", profileLabelKey);
      return this;
    }

    /**
     * Fixed per class: every instance reports the same action id regardless of its arguments.
     */
    @Override
    public int getActionId() {
      return R.id.action_global_profile_privacy;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes to a returned Bundle do not alter the
      // stored arguments.
      Bundle __result = new Bundle();
      // Only a key present in the map is written, so an absent argument is left out of the Bundle
      // rather than stored as null.
      if (arguments.containsKey("profileLabelKey")) {
        String profileLabelKey = (String) arguments.get("profileLabelKey");
        __result.putString("profileLabelKey", profileLabelKey);
      }
      return __result;
    }

    /**
     * The cast is unchecked; a non-String value placed directly into the public arguments map
     * would make this throw ClassCastException.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public String getProfileLabelKey() {
      return (String) arguments.get("profileLabelKey");
    }

    @Override
    public boolean equals(Object object) {
      // Same-reference shortcut; the getClass test below also rejects subclasses, keeping equals
      // symmetric.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGlobalProfilePrivacy that = (ActionGlobalProfilePrivacy) object;
      // Presence is compared first because the getter returns null both for an absent key and for
      // a key mapped to null, and the value check below cannot tell those apart.
      if (arguments.containsKey("profileLabelKey") != that.arguments.containsKey("profileLabelKey")) {
        return false;
      }
      if (getProfileLabelKey() != null ? !getProfileLabelKey().equals(that.getProfileLabelKey()) : that.getProfileLabelKey() != null) {
        return false;
      }
      // Both objects are the same class by this point, so their action ids match whenever the
      // argument checks have passed.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Starting from 1, a null key gives 31 * 1 + 0 = 31, and the next line makes it 31 * 31 +
      // actionId = 961 + actionId; a non-null key adds 31 times its String hash.
      result = 31 * result + (getProfileLabelKey() != null ? getProfileLabelKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // A missing key prints as null, and the numeric action id is included in the prefix.
      return "ActionGlobalProfilePrivacy(actionId=" + getActionId() + "){"
          + "profileLabelKey=" + getProfileLabelKey()
          + "}";
    }
  }

  /**
   * Same pattern as ActionGlobalProfilePrivacy with a second argument; each key is validated,
   * stored, compared and hashed independently.
   */
  @SuppressWarnings("unused")
  public static class ActionGlobalProfileWebviewFragment implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * Both keys are required; the label key is validated and stored before the URL key is checked.
     */
    public ActionGlobalProfileWebviewFragment(@NonNull String profileLabelKey,
        @NonNull String profileMenuUrlKey) {
      if (profileLabelKey == null) {
        throw new IllegalArgumentException("Argument \"profileLabelKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileLabelKey", profileLabelKey);
      // If this check throws, the constructor ends with an exception, so the partly filled map
      // never escapes to a caller.
      if (profileMenuUrlKey == null) {
        throw new IllegalArgumentException("Argument \"profileMenuUrlKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileMenuUrlKey", profileMenuUrlKey);
    }

    /**
     * Each setter changes only its own key and leaves the other argument as it was.
     */
    @NonNull
    public ActionGlobalProfileWebviewFragment setProfileLabelKey(@NonNull String profileLabelKey) {
      if (profileLabelKey == null) {
        throw new IllegalArgumentException("Argument \"profileLabelKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileLabelKey", profileLabelKey);
      return this;
    }

    @NonNull
    public ActionGlobalProfileWebviewFragment setProfileMenuUrlKey(
        @NonNull String profileMenuUrlKey) {
      if (profileMenuUrlKey == null) {
        throw new IllegalArgumentException("Argument \"profileMenuUrlKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileMenuUrlKey", profileMenuUrlKey);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_profile_webview_fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Keys are written in a fixed order, label then URL, and each only when present in the map.
      Bundle __result = new Bundle();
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
      ActionGlobalProfileWebviewFragment that = (ActionGlobalProfileWebviewFragment) object;
      // Each argument gets the same presence-then-value comparison, and the first mismatch returns
      // false without checking the rest.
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
      // Folding from 1 with both keys null gives 31 * (31 * 1 + 0) + 0 = 961, and the action-id
      // step then yields 29791 + actionId; each non-null key adds its String hash times its
      // multiplier.
      int result = 1;
      result = 31 * result + (getProfileLabelKey() != null ? getProfileLabelKey().hashCode() : 0);
      result = 31 * result + (getProfileMenuUrlKey() != null ? getProfileMenuUrlKey().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Arguments appear label first, then URL, each printed as null if its key is absent.
      return "ActionGlobalProfileWebviewFragment(actionId=" + getActionId() + "){"
          + "profileLabelKey=" + getProfileLabelKey()
          + ", profileMenuUrlKey=" + getProfileMenuUrlKey()
          + "}";
    }
  }
}
