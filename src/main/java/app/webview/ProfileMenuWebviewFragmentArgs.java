/*
 * Navigation arguments for the profile menu webview, stored as two required strings in a map.
 * fromBundle fills them in and throws IllegalArgumentException when either key is absent or null.
 * equals compares key presence and then each value. hashCode mixes the two values with a
 * multiplier of 31, so equal instances hash alike.
 */
package app.webview;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class ProfileMenuWebviewFragmentArgs implements NavArgs {
   /**
    * Filled only by fromBundle; a directly constructed instance has an empty map, and both getters
    * return null.
    */
   public final HashMap<String, Object> arguments = new HashMap<>();

   public final String getProfileLabelKey() {
      return (String) arguments.get("profileLabelKey");
   }

   public final String getProfileMenuUrlKey() {
      return (String) arguments.get("profileMenuUrlKey");
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other == null || getClass() != other.getClass()) {
         return false;
      }
      ProfileMenuWebviewFragmentArgs that = (ProfileMenuWebviewFragmentArgs) other;
      // Presence is compared first, so an instance lacking a key never equals one that holds it.
      if (arguments.containsKey("profileLabelKey") != that.arguments.containsKey("profileLabelKey")) {
         return false;
      }
      if (getProfileLabelKey() != null ? !getProfileLabelKey().equals(that.getProfileLabelKey()) : that.getProfileLabelKey() != null) {
         return false;
      }
      if (arguments.containsKey("profileMenuUrlKey") != that.arguments.containsKey("profileMenuUrlKey")) {
         return false;
      }
      if (getProfileMenuUrlKey() != null ? !getProfileMenuUrlKey().equals(that.getProfileMenuUrlKey()) : that.getProfileMenuUrlKey()
                != null
      ) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // With both values null the result is 31 * (31 * 1 + 0) + 0 = 961.
      int result = 1;
      result = 31 * result + (getProfileLabelKey() != null ? getProfileLabelKey().hashCode() : 0);
      result = 31 * result + (getProfileMenuUrlKey() != null ? getProfileMenuUrlKey().hashCode() : 0);
      return result;
   }

   @Override
   public final String toString() {
      return "ProfileMenuWebviewFragmentArgs{" + "profileLabelKey=" + getProfileLabelKey() + ", profileMenuUrlKey=" + getProfileMenuUrlKey() + "}";
   }

   @NonNull
   public static ProfileMenuWebviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
      ProfileMenuWebviewFragmentArgs __result = new ProfileMenuWebviewFragmentArgs();
      // Sets the class loader before any read, so the bundle unpacks its values with this class's
      // loader.
      bundle.setClassLoader(ProfileMenuWebviewFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("profileLabelKey")) {
         String profileLabelKey = bundle.getString("profileLabelKey");
         // A key that is present but holds null is rejected just as strictly as a missing key.
         if (profileLabelKey == null) {
            throw new IllegalArgumentException("Argument \"profileLabelKey\" is marked as non-null but was passed a null value.");
         }
         __result.arguments.put("profileLabelKey", profileLabelKey);
      } else {
         throw new IllegalArgumentException("Required argument \"profileLabelKey\" is missing and does not have an android:defaultValue");
      }
      // profileLabelKey is checked first, so when both keys are missing the exception names
      // profileLabelKey.
      if (bundle.containsKey("profileMenuUrlKey")) {
         String profileMenuUrlKey = bundle.getString("profileMenuUrlKey");
         if (profileMenuUrlKey == null) {
            throw new IllegalArgumentException("Argument \"profileMenuUrlKey\" is marked as non-null but was passed a null value.");
         }
         __result.arguments.put("profileMenuUrlKey", profileMenuUrlKey);
      } else {
         throw new IllegalArgumentException("Required argument \"profileMenuUrlKey\" is missing and does not have an android:defaultValue");
      }
      return __result;
   }
}
