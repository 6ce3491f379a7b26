/*
 * Supplies the waypoint icon picker's categories. The app's own icon set, led by the blank pin,
 * comes first, followed by one category per library emoji group, with unsupported emoji left out.
 * Hilt builds each provider through an assisted factory that takes the context; the dark-mode flag
 * is read once during construction.
 */
package com.dalsatix.widget.waypointiconpicker

import android.content.Context
import com.aghajari.emojiview.R
import com.aghajari.emojiview.emoji.Emoji
import com.aghajari.emojiview.emoji.EmojiCategory
import com.aghajari.emojiview.emoji.EmojiData
import com.aghajari.emojiview.emoji.EmojiProvider
import com.dalsatix.locations.WaypointMarkerDataSet
import com.dalsatix.util.DeviceUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * Hilt supplies deviceUtils; the caller supplies the context through Factory.create.
 */
class WaypointIconEmojiProvider @AssistedInject constructor(
    @Assisted context: Context,
    deviceUtils: DeviceUtils
): EmojiProvider {
    @AssistedFactory
    interface Factory {
        fun create(context: Context): WaypointIconEmojiProvider
    }

    /**
     * categoryIndex selects a group in the library's release data; each supported code in it
     * becomes a WaypointIconEmoji, in the data's order.
     */
    class DeviceEmojiCategory(categoryIndex: Int, private val iconResId: Int, private val title: String) : EmojiCategory {
        private val emojis: ArrayList<Emoji> = arrayListOf()

        init {
            EmojiData.releaseData[categoryIndex].forEach {
                if (!WaypointMarkerDataSet.isUnsupportedEmoji(it)) {
                    emojis.add(WaypointIconEmoji(it))
                }
            }
        }

        /**
         * Each call copies the list into a new array.
         */
        override fun getEmojis(): Array<Emoji> {
            return emojis.toTypedArray()
        }

        override fun getIcon(): Int {
            return iconResId
        }

        override fun getTitle(): CharSequence {
            return title
        }
    }

    /**
     * Lists the pin entry first, then every decoration name in the order WaypointMarkerDataSet
     * returns them.
     */
    class GaiaIconEmojiCategory(context: Context) : EmojiCategory {
        private val emojis: ArrayList<Emoji> = arrayListOf()
        private val categoryTitle = context.getString(com.dalsatix.R.string.gaia_gps_icons)

        init {
            emojis.add(WaypointIconEmoji(WaypointIconEmoji.PIN_ICON_NAME))
            WaypointMarkerDataSet.getALL_DECORATION_NAMES().forEach {
                emojis.add(WaypointIconEmoji(it))
            }
        }

        override fun getEmojis(): Array<Emoji> {
            return emojis.toTypedArray()
        }

        override fun getIcon(): Int {
            return com.dalsatix.R.drawable.ic_gaia_gps_logo_monochrome
        }

        override fun getTitle(): CharSequence {
            return categoryTitle
        }
    }

    /**
     * Holds the categories in display order: the app icon category at index 0, then the emoji
     * groups.
     */
    private val categories: ArrayList<EmojiCategory> = arrayListOf()
    private val darkMode: Boolean

    init {
        categories.add(GaiaIconEmojiCategory(context))

        // Read only once, so isDark does not follow later theme changes.
        darkMode = deviceUtils.isDarkMode(context)
        // The icons are matched to emoji groups by position, so this order must follow
        // EmojiData.titles.
        val iconResourceIds: IntArray = intArrayOf(
            R.drawable.emoji_ios_category_people,
            R.drawable.emoji_ios_category_nature,
            R.drawable.emoji_ios_category_food,
            R.drawable.emoji_ios_category_activity,
            R.drawable.emoji_ios_category_travel,
            R.drawable.emoji_ios_category_objects,
            R.drawable.emoji_ios_category_symbols,
            R.drawable.emoji_ios_category_flags
        )
        val categoryTitles = context.resources.getStringArray(com.dalsatix.R.array.emoji_category_names)
        // Both the 8 icons and the category_names array are indexed by i, so each needs at least
        // EmojiData.titles.size entries, or get throws.
        for (i in 0 until EmojiData.titles.size) {
            categories.add(DeviceEmojiCategory(i, iconResourceIds.get(i), categoryTitles.get(i)))
        }
    }

    /**
     * Nothing is released here; the provider holds no resources that need cleanup.
     */
    override fun destroy() {
    }

    override fun getCategories(): Array<EmojiCategory> {
        return categories.toTypedArray()
    }

    fun isDark(): Boolean {
        return darkMode
    }
}
