package com.dalsatix.locations

import androidx.annotation.StringRes
import com.dalsatix.R

/**
 * Defines privacy levels for items that can be shared or viewed by others.
 *
 * For backward compatibility, this system maintains compatibility with existing boolean-based
 * privacy fields through extension functions and companion methods.
 */
enum class PrivacyAccessLevel(
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
    val jsonString: String
) {
    PUBLIC(
        titleResId = R.string.pal_public_title,
        descriptionResId = R.string.pal_public_summary,
        jsonString = "public"
    ),
    FOLLOWERS(
        titleResId = R.string.pal_followers_title,
        descriptionResId = R.string.pal_followers_summary,
        jsonString = "followers"
    ),
    PRIVATE(
        titleResId = R.string.pal_private_title,
        descriptionResId = R.string.pal_private_summary,
        jsonString = "private"
    );

    companion object {
        /**
         * Converts a boolean privacy value to PrivacyAccessLevel for backward compatibility.
         * true = PUBLIC, false = PRIVATE
         */
        fun fromLegacyBoolean(isPublicBoolean: Boolean): PrivacyAccessLevel {
            return if (isPublicBoolean) PUBLIC else PRIVATE
        }

        /**
         * Converts a string value to PrivacyAccessLevel.
         * Returns null if the string doesn't match any enum value.
         */
        fun fromString(value: String?): PrivacyAccessLevel? {
            // Matching ignores case, so "Public" gives PUBLIC. A null or unknown string returns
            // null instead of throwing as valueOf would.
            return values().find { it.jsonString.equals(value, ignoreCase = true) }
        }
    }

    /**
     * Converts this PrivacyAccessLevel to a boolean for backward compatibility.
     * PUBLIC = true, all others = false
     */
    fun toLegacyBoolean(): Boolean {
        // FOLLOWERS maps to false, so a round trip through the legacy boolean turns it into
        // PRIVATE.
        return this == PUBLIC
    }
}

/**
 * Extension function to handle nullable PrivacyAccessLevel with fallback to boolean.
 * If privacyAccessLevel is null, falls back to the boolean value for backward compatibility.
 */
fun PrivacyAccessLevel?.effectiveValue(itemIsPublic: Boolean): PrivacyAccessLevel {
    // An explicit level always wins. The boolean is used only when no level is set.
    return this ?: PrivacyAccessLevel.fromLegacyBoolean(itemIsPublic)
}
