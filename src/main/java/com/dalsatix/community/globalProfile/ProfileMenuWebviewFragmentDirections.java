/*
 * Navigation actions available from the profile webview fragment. Each of the four methods
 * forwards its arguments unchanged to the matching global action in CommunityNavGraphDirections,
 * and none is local to this fragment.
 */
package com.dalsatix.community.globalProfile;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.dalsatix.CommunityNavGraphDirections;

public class ProfileMenuWebviewFragmentDirections {
  @NonNull
  public static NavDirections actionGlobalProfileMenu() {
    return CommunityNavGraphDirections.actionGlobalProfileMenu();
  }

  @NonNull
  public static NavDirections loadCommunity() {
    return CommunityNavGraphDirections.loadCommunity();
  }

  @NonNull
  public static CommunityNavGraphDirections.ActionGlobalProfilePrivacy actionGlobalProfilePrivacy(
      @NonNull String profileLabelKey) {
    return CommunityNavGraphDirections.actionGlobalProfilePrivacy(profileLabelKey);
  }

  @NonNull
  public static CommunityNavGraphDirections.ActionGlobalProfileWebviewFragment actionGlobalProfileWebviewFragment(
      @NonNull String profileLabelKey, @NonNull String profileMenuUrlKey) {
    // Allows opening another webview destination straight from this one, with a new label key and
    // URL key.
    return CommunityNavGraphDirections.actionGlobalProfileWebviewFragment(profileLabelKey, profileMenuUrlKey);
  }
}
