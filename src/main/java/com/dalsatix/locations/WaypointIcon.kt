package com.dalsatix.locations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Parcelable
import app.sections.ResourceResolver
import app.sections.ViewUtils
import app.data.WaypointIcons
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.android.gaiagps.pro.R
import kotlinx.parcelize.Parcelize
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@Parcelize
data class WaypointIcon(
    // marker type, e.g. "pin"; tracked separately from the color and the icon
    var markerType: String?,

    // color string used to pick the default pin icon
    var markerColor: String?,

    // the icon drawn on the marker
    var markerDecoration: String?,
) : Parcelable {

    val iconName: String? get() {
        val iconDecoration = markerDecoration
        // The decoration is ignored when the type is the default "pin"; such markers fall through
        // to a colored pin.
        if (iconDecoration != null && markerType != defaultMarkerType) {
            if (WaypointIcons.isKnownIcon(iconDecoration)) {
                // The decoration may arrive as the value side of iconFileNames; the reverse lookup
                // maps it back to its key. first() cannot throw, since contains() just matched.
                return if (WaypointIcons.iconFileNames.values.contains(iconDecoration)) {
                    // if we've got the font name as the file icon name,
                    // we'll need to translate to the local file name
                    val entry = WaypointIcons.iconFileNames.entries.first {
                        it.value == iconDecoration
                    }
                    // this is now the local file name for the icon
                    return entry.key
                } else {
                    // if we think it's known, and it's not in the lookup above, we assume it's
                    // a local file name and use it as is
                    // unless it's also a named icon lookup
                    WaypointIcons.iconsByName[iconDecoration]?.markerDecoration ?: iconDecoration
                }
            }
        }

        // no decoration set or an unknown decoration; use a default pin icon based on the marker color

        // without a marker type there is no icon
        if (markerType.isNullOrBlank()) {
            // Reached for unknown decorations too, so a typed marker always gets some icon.
            return null
        }
        log.debug("Using default pin icon for marker color {}", markerColor)

        // we've got a type to use; pick a color (or default red) and use it to set the right icon name
        val defaultIcon = "red-pin-down"
        // A missing color and an unrecognised color both give the red pin.
        val colorKey = markerColor ?: return defaultIcon

        return WaypointIcons.pinNamesByColorString[colorKey] ?: "red-pin-down"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WaypointIcon) return false

        if (this.markerType != other.markerType) return false
        if (this.markerColor != other.markerColor) return false
        if (this.markerDecoration != other.markerDecoration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = markerType?.hashCode() ?: 0
        result = 31 * result + (markerColor?.hashCode() ?: 0)
        result = 31 * result + (markerDecoration?.hashCode() ?: 0)
        return result
    }

    /**
     * Missing type or color use the defaults; a blank decoration adds no segment, e.g. type "pin",
     * color "blue", decoration "" gives "pin.blue".
     */
    fun toKey(): String {
        var key = markerType ?: defaultMarkerType
        key += ".${markerColor ?: defaultMarkerColor}"
        key += if (markerDecoration.isNullOrBlank()) "" else ".$markerDecoration"
        return key
    }

    companion object {
        val defaultMarkerType = "pin" // pin is the default type
        val defaultMarkerColor: String = UIUtils.getColorString(R.color.saved_item_red)
        val defaultColorResId = R.color.saved_item_red

        private val log: Logger = LoggerFactory.getLogger(WaypointIcon::class.java)

        // A new default red pin on each read, since icons are mutable.
        @JvmStatic
        val defaultIcon: WaypointIcon
            get() = WaypointIcon(defaultMarkerType, defaultMarkerColor, null)

        /**
         * Resolves a legacy icon name (a GPX sym, a pin name or an emoji) to an icon. A null name
         * or one with no match gives all fields null. With iosStylePins the name is looked up
         * directly and outlined icons keep their own color.
         */
        @JvmStatic
        fun fromLegacyIconName(icon: String?, iosStylePins: Boolean): WaypointIcon {
            val result = WaypointIcon(null, null, null)
            if (icon == null) return result
            // Emoji icons are drawn on an outlined marker.
            if (WaypointIcons.isEmojiIcon(icon)) {
                result.markerType = "outlined-icon"
                result.markerColor = if (iosStylePins) UIUtils.getColorString(R.color.saved_item_blue) else defaultMarkerColor
                result.markerDecoration = icon
                return result
            }
            val waypointIcon: WaypointIcon? = if (iosStylePins) {
                WaypointIcons.findIcon(icon)
            } else {
                // Lookups run in order: pin name, then exact decoration, then the color-string
                // table keyed by the raw name.
                val cleanedLegacyIcon = icon.replace(".png", "")
                WaypointIcons.findIconByPinName(cleanedLegacyIcon)
                    ?: WaypointIcons.getIcons().firstOrNull { it.markerDecoration == cleanedLegacyIcon }
                    ?: WaypointIcons.pinNamesByColorString[icon]?.let { pinName ->
                        WaypointIcons.getIcons().firstOrNull { pinName == it.markerDecoration }
                    }
            }
            if (waypointIcon != null) {
                // Outlined icons in the legacy lookup use the default marker color; a matched
                // icon without a color gets saved_item_blue.
                result.markerColor = if (waypointIcon.markerType == "outlined-icon" && !iosStylePins) {
                    defaultMarkerColor
                } else {
                    waypointIcon.markerColor ?: UIUtils.getColorString(R.color.saved_item_blue)
                }
                result.markerType = waypointIcon.markerType
                result.markerDecoration = waypointIcon.markerDecoration
            }
            return result
        }

        /**
         * True when [icon] is not in the encoded form written by [toKey] ("<type>.<color>" with
         * an optional ".<decoration>"), e.g. "red-pin-down.png" or an emoji name.
         */
        @JvmStatic
        fun isLegacyIconName(icon: String): Boolean {
            val type = icon.substringBefore('.', "")
            return type != defaultMarkerType && type != "outlined-icon"
        }

        /**
         * Reverses [toKey]: "pin.#ff0000" gives type "pin" and that color with no decoration.
         */
        @JvmStatic
        fun fromEncodedString(encoded: String): WaypointIcon {
            val parts = encoded.split('.', limit = 3)
            return WaypointIcon(
                parts[0],
                parts.getOrNull(1),
                parts.getOrNull(2)?.takeIf { it.isNotBlank() },
            )
        }

        /**
         * The decoration alone, as the icon picker shows it: an "emoji-" name draws its emoji
         * centered on an [iconWidthPx] square at [textSizePx], any other name loads its
         * ic_location_ drawable (hyphens become underscores), both tinted with the theme color
         * [textColorAttr]. Null when the emoji has no glyph or no drawable matches, as in
         * IconUtils.renderIconBitmap.
         */
        @JvmStatic
        fun getDecorationBitmap(
            iconName: String,
            iconWidthPx: Int,
            textSizePx: Int,
            textColorAttr: Int,
            context: Context
        ): Bitmap? {
            if (iconName.startsWith("emoji-")) {
                // Drops the 6-character "emoji-" prefix.
                val emoji = iconName.substring(6)
                if (!Paint().hasGlyph(emoji)) return null
                val bitmap = Bitmap.createBitmap(iconWidthPx, iconWidthPx, Bitmap.Config.ARGB_8888)
                val center = iconWidthPx / 2f
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = ViewUtils.resolveThemeColor(context, textColorAttr)
                    textAlign = Paint.Align.CENTER
                    textSize = textSizePx.toFloat()
                }
                // Text is drawn at its baseline; ascent is negative, so this centers the glyph.
                Canvas(bitmap).drawText(emoji, center, center - (paint.descent() + paint.ascent()) / 2f, paint)
                return bitmap
            }
            val drawableName = iconName.replace(".png", "").replace("-", "_")
            val drawableResId = ResourceResolver.resolveDrawableId("ic_location_$drawableName")
            if (drawableResId <= 0) return null
            return ViewUtils.loadBitmapFromContext(
                drawableResId, ViewUtils.resolveThemeColor(context, textColorAttr), context
            )
        }
    }
}
