/*
 * Supplies navigation directions for leaving the community tab: one action is built here from its
 * own resource id, and the other four forward to the community navigation graph's global actions,
 * so changes to those destinations belong in that graph.
 */
package com.dalsatix.community;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.dalsatix.CommunityNavGraphDirections;
import com.dalsatix.R;

public class CommunityTabFragmentDirections {
    @NonNull
    public static NavDirections actionHomeTabToProfileMenu() {
        // Carries no arguments, so the destination receives an empty argument bundle.
        return new ActionOnlyNavDirections(R.id.actionHomeTabToProfileMenu);
    }

    @NonNull
    public static NavDirections actionGlobalProfileMenu() {
        return CommunityNavGraphDirections.actionGlobalProfileMenu();
    }

    @NonNull
    public static NavDirections loadCommunity() {
        return CommunityNavGraphDirections.loadCommunity();
    }

    @NonNull
    public static CommunityNavGraphDirections.ActionGlobalProfileWebviewFragment actionGlobalProfileWebviewFragment(
        @NonNull String url, @NonNull String title) {
        // Both strings become arguments of the returned action.
        return CommunityNavGraphDirections.actionGlobalProfileWebviewFragment(url, title);
    }

    @NonNull
    public static CommunityNavGraphDirections.ActionGlobalProfilePrivacy actionGlobalProfilePrivacy(
        @NonNull String url) {
        return CommunityNavGraphDirections.actionGlobalProfilePrivacy(url);
    }
}
