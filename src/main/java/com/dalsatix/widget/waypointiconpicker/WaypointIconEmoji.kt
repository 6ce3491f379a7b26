/*
 * Represents one waypoint icon choice in the emoji picker; its code is the pin sentinel, a
 * decoration name, or an emoji string. The icon bitmap is rendered at most once, under a lock, and
 * then cached. Colored emoji start rendering on an IO coroutine as soon as the object is built,
 * and the drawables and the loading flag all read that same cache. Before an emoji string goes to
 * the decoration renderer, it gets U+FE0F selectors added and an "emoji-" prefix.
 */
package com.dalsatix.widget.waypointiconpicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import com.aghajari.emojiview.emoji.Emoji
import com.aghajari.emojiview.emoji.EmojiData
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.locations.WaypointIcon
import com.dalsatix.locations.WaypointMarkerDataSet
import com.dalsatix.uiUtil.UIUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The -1 passed to the base class means no resource id; every image comes from getEmojiBitmap
 * instead.
 */
class WaypointIconEmoji(code: String?) : Emoji(code, -1) {

    companion object {
        /**
         * A sentinel code for the blank pin entry; it is compared with unicode to choose the pin
         * drawable.
         */
        const val PIN_ICON_NAME = "PIN_ICON_NAME"
        private val SKIN_TONE_MODIFIERS = arrayOf("\uD83C\uDFFB", "\uD83C\uDFFC", "\uD83C\uDFFD", "\uD83C\uDFFE", "\uD83C\uDFFF")

        /**
         * Holds the library's set of characters that take a U+FE0F selector, extended with extra
         * characters; forceEmojiVariant checks it for single-unit characters in 0x203C..0x3299.
         */
        private val EMOJI_TO_FE0F_SET: Set<Char> = run {
            val result = EmojiData.emojiToFE0F.toMutableSet()
            result.addAll(arrayOf(
                '☠',
                '✍',
                '☘',
                '⛑',
                '☄',
                '⛈',
                '☂',
                '⛷',
                '⛸',
                '⛹',
                '♟',
                '⛱',
                '⌨',
                '⛩',
                '⏱',
                '⏲',
                '⛰',
                '⚒',
                '⛏',
                '⚙',
                '⚖',
                '⛓',
                '⚔',
                '⚰',
                '⚱',
                '⚗',
                '☮',
                '☪',
                '✝',
                '☸',
                '✡',
                '☯',
                '☦',
                '⚛',
                '❣',
                '☢',
                '☣',
                '⚜',
                '⏏',
                '⏯',
                '⏭',
                '⏮',
                '♾',
                '™',
                '〰',
            ))
            result
        }

        // inserts the U+FE0F variation selector after characters that need it
        fun forceEmojiVariant(emojiStr: String): String {
            var emoji = emojiStr
            var lengthEmoji = emoji.length
            var c: Char
            var i = 0
            // lengthEmoji and i both grow after each insertion so the scan stays aligned with the
            // lengthened string.
            while (i < lengthEmoji) {
                c = emoji[i]
                i++
                if (c.code in 0xD83C..0xD83E) {
                    if (c.code == 0xD83C && i < lengthEmoji && (emoji[i].code == 0xde2f || emoji[i].code == 0xdc04 || emoji[i].code == 0xde1a || emoji[i].code == 0xdd7f)) {
                        // Inserts U+FE0F after the trail unit. The extra i++ skips the trail, so
                        // the next pass reads the new selector, which no branch acts on.
                        emoji = emoji.substring(0, i + 1) + "\uFE0F" + emoji.substring(i + 1)
                        lengthEmoji++
                        i++
                    } else {
                        // Skips the trail unit of a pair that needs no selector.
                        i++
                    }
                } else if (c.code == 0x20e3) {
                    // Once a 0x20E3 character is reached, the string is returned as it stands, so
                    // no later character gets a selector.
                    return emoji
                } else if (c.code in 0x203C..0x3299 && EMOJI_TO_FE0F_SET.contains(
                        c
                    )
                ) {
                    // If a selector already follows, the scan steps over it so no duplicate is
                    // added.
                    if (emoji.length > i && emoji[i].code == 0xFE0F) {
                        i++
                    } else {
                        // Inserts U+FE0F right after the character: a set character at the end of
                        // the string becomes that character followed by U+FE0F.
                        emoji = emoji.substring(0, i) + "\uFE0F" + emoji.substring(i)
                        lengthEmoji++
                        i++
                    }
                }
            }
            return emoji
        }
    }

    /**
     * Caches the rendered icon; it stays null until the first render succeeds, and isLoading
     * reports that state.
     */
    var bitmap: Bitmap? = null

    init {
        // Only colored emoji are rendered ahead of time; every other code renders on first use in
        // getEmojiBitmap.
        if (EmojiData.isColoredEmoji(code)) {
            CoroutineScope(Dispatchers.IO).launch {
                // render the bitmap off the main thread
                getEmojiBitmap()
            }
        }
    }

    /**
     * Both getDrawable overloads wrap the same cached bitmap using the caller's resources.
     */
    override fun getDrawable(context: Context): Drawable {
        return BitmapDrawable(context.resources, getEmojiBitmap())
    }

    override fun getDrawable(view: View): Drawable {
        return BitmapDrawable(view.resources, getEmojiBitmap())
    }

    override fun getEmojiBitmap(): Bitmap {
        // The lock keeps the background render and a UI-thread call from both building the bitmap.
        synchronized(this) {
            if (bitmap == null) {
                val context = MapApplication.getInstance().themedContext
                if (PIN_ICON_NAME == unicode) {
                    bitmap = UIUtils.getBitmapForDrawable(R.drawable.ic_blank_pin_icon, null, context)
                } else {
                    // Decoration names are passed through unchanged; anything else is treated as
                    // an emoji and given the selector fix and the "emoji-" prefix.
                    val iconName = if (WaypointMarkerDataSet.isValidIconDecoration(unicode)) {
                        unicode
                    } else{
                        "emoji-" + forceEmojiVariant(unicode)
                    }
                    val iconWidthPx = context.resources.getDimension(R.dimen.wp_emoji_icon_ui_container_size).toInt()
                    val textSizePx = context.resources.getDimension(R.dimen.wp_emoji_icon_ui_text_size).toInt()
                    // This is an attribute id that is passed along as is, not a resolved color
                    // value.
                    val textColor = R.attr.colorOnBackground
                    val bitmap = WaypointIcon.getDecorationBitmap(
                        iconName,
                        iconWidthPx,
                        textSizePx,
                        textColor,
                        context
                    )
                    this.bitmap = bitmap
                }
            }
        }
        // If no bitmap was produced, a new 1x1 bitmap is returned and the cache stays null, so the
        // next call tries again.
        return bitmap ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

    override fun isLoading(): Boolean {
        return bitmap == null
    }
}
