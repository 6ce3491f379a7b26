/*
 * Names the three hike route shapes, each with a label string resource, and parses them from text.
 */
package com.dalsatix.elements

import androidx.annotation.StringRes
import com.dalsatix.R
import java.util.Locale

enum class HikeType(@JvmField @StringRes val stringResourceId: Int) {
    LOOP(R.string.hike_type_loop),
    ONE_WAY(R.string.hike_type_one_way),
    OUT_AND_BACK(R.string.hike_type_out_and_back);

    companion object {
        /**
         * Matching ignores case and accepts each multiword name with or without underscores; null
         * or unknown text returns null.
         */
        @JvmStatic
        fun fromType(type: String?) =
            when (type?.lowercase(Locale.ROOT)) {
                "loop" -> LOOP
                "oneway", "one_way" -> ONE_WAY
                "outandback", "out_and_back" -> OUT_AND_BACK
                else -> null
            }
    }
}
