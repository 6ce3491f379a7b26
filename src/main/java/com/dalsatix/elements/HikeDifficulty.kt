/*
 * Gives each hike difficulty a color resource, a numeric rank and a label string resource, and
 * parses difficulties from text or an integer.
 */
package com.dalsatix.elements

import androidx.annotation.StringRes
import com.dalsatix.MapApplication
import com.dalsatix.R
import java.util.Locale

enum class HikeDifficulty(val color: Int, val numericValue: Int, @StringRes val stringResourceId: Int) {
    EASY(R.color.hike_difficulty_easy, 1, R.string.hike_difficulty_easy),
    MODERATE(R.color.hike_difficulty_moderate, 2, R.string.hike_difficulty_moderate),
    DIFFICULT(R.color.hike_difficulty_difficult, 3, R.string.hike_difficulty_difficult);

    /**
     * Resolves the label through the application instance, so that instance must already exist.
     */
    fun toLocalizedString(): String =
        MapApplication.getInstance().getString(stringResourceId)

    companion object {
        @JvmStatic
        fun fromDifficulty(difficulty: String?): HikeDifficulty? =
            when ((difficulty ?: return null).lowercase(Locale.ROOT)) {
                "easy" -> EASY
                "moderate" -> MODERATE
                "strenuous", "difficult" -> DIFFICULT
                else -> null
            }

        // Matches on ordinal, not numericValue: 0 gives EASY, 1 gives MODERATE, and 3 gives null.
        @JvmStatic
        fun fromInteger(integer: Int): HikeDifficulty? =
            values().firstOrNull { it.ordinal == integer }
    }
}
