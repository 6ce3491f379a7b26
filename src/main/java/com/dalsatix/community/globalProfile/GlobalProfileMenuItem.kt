/*
 * Enumerates the profile menu entries, giving each a fixed set of four Android resource ids: a
 * layout view id, a label string, a URL string and a deeplink string.
 */
package com.dalsatix.community.globalProfile

import com.dalsatix.R

/**
 * All four properties hold resource ids rather than resolved values, so the text, URL and deeplink
 * must be read through Android resources before use.
 */
enum class GlobalProfileMenuItem(
    val layoutId: Int,
    val labelId: Int,
    val urlResource: Int,
    val deeplink: Int,
) {
    /**
     * Entries are declared in this order, which sets their ordinals and the order of entries() and
     * values().
     */
    ACTIVITIES(
        R.id.pro_activities_menu,
        R.string.profileMenuActivities,
        R.string.profileMenuActivitiesUrl,
        R.string.profileMenuActivitiesDeeplink,
    ),
    EDIT(
        R.id.pro_edit_menu,
        R.string.profileMenuEditProfile,
        R.string.profileMenuEditProfileUrl,
        R.string.profileMenuEditProfileDeeplink,
    ),
    PRIVACY(
        R.id.pro_privacy_menu,
        R.string.profileMenuPrivacySettings,
        R.string.profileMenuPrivacySettingsUrl,
        R.string.profileMenuPrivacySettingsDeeplink,
    ),
    SEARCH(
        R.id.pro_search_menu,
        R.string.profileMenuSearch,
        R.string.profileMenuSearchUrl,
        R.string.profileMenuSearchDeeplink,
    ),
    FOLLOWERS(
        R.id.pro_followers_menu,
        R.string.profileMenuFollowers,
        R.string.profileMenuFollowersUrl,
        R.string.profileMenuFollowersDeeplink,
    ),
    NOTIFICATIONS(
        R.id.pro_notifications_menu,
        R.string.profileMenuNotifications,
        R.string.profileMenuNotificationsUrl,
        R.string.profileMenuNotificationsDeeplink,
    ),
    /**
     * The resource names for this entry use the singular "newsletter", unlike the entry name.
     */
    NEWSLETTERS(
        R.id.pro_newsletter_menu,
        R.string.profileMenuNewsletter,
        R.string.profileMenuNewsletterUrl,
        R.string.profileMenuNewsletterDeeplink,
    ),
    BOOKMARKS(
        R.id.pro_bookmarks_menu,
        R.string.profileMenuBookmarks,
        R.string.profileMenuBookmarksUrl,
        R.string.profileMenuBookmarksDeeplink,
    ),
}
