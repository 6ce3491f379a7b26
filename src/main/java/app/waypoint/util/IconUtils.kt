/*
 * Gathers static helpers for waypoint marker icons and a few general tasks. On the icon path,
 * parseWaypointIcon or resolveWaypointIcon turns an icon string into a WaypointIcon.
 * renderIconBitmap turns a "type.color.decoration" string back into a layered bitmap by loading
 * theme-tinted drawables and compositing them. The other helpers stand alone: a single-column
 * content query, flattening a MultiLineString, draining a Reader, writing an object's class name
 * and identity hash, joining byte chunks and computing a grown array capacity. No helper keeps
 * mutable state of its own; colors and drawables come from the context, theme and resources passed
 * in or reached through the application.
 */
package app.waypoint.util

import com.dalsatix.uiUtil.UIUtils
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.net.Uri
import android.util.Log
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.Point
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.WaypointIcon
import app.data.WaypointIcons
import app.sections.ResourceResolver
import app.sections.ViewUtils
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.util.ArrayDeque
import java.util.Arrays
import kotlin.math.min

abstract class IconUtils {

    companion object {
        const val defaultModeA = 0
        const val defaultModeB = 0
        const val defaultModeC = 0

        @JvmStatic
        fun queryColumnString(
            contentResolver: Context,
            uri: Uri?,
            columnName: String?
        ): String? {
            // The cursor is declared outside the try so the finally block can close it on every
            // path, whether the query returned or threw.
            var cursor: Cursor? = null
            return try {
                // The projection holds only the requested column, so index 0 below is that column;
                // a null uri throws at the non-null assertion and is caught below, giving null.
                cursor = contentResolver.contentResolver.query(
                    uri!!, arrayOf(columnName), null, null, null
                )
                // Only the first row is read; no rows or an SQL NULL value both give null.
                if (!cursor!!.moveToFirst() || cursor.isNull(0)) null else cursor.getString(0)
            } catch (e: Exception) {
                // Any failure, such as an unknown provider or column, is logged and turned into a
                // null result instead of reaching the caller.
                Log.w("DocumentFile", "Failed query: $e")
                null
            } finally {
                if (cursor != null) {
                    try {
                        cursor.close()
                    } catch (e: RuntimeException) {
                        throw e
                    } catch (ignored: Exception) {
                    }
                }
            }
        }

        @JvmStatic
        fun toLineString(multiLineString: MultiLineString): LineString {
            val coordinates: List<List<Point>> = multiLineString.coordinates()
            // Points of all parts are concatenated in order, so each part's end is joined to the
            // next part's start: parts [A,B] and [C,D] become the single line A,B,C,D.
            return LineString.fromLngLats(coordinates.flatten())
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAllText(reader: Reader): String {
            val writer = StringWriter()
            // Each read fills up to 8192 chars and returns the count, or -1 at end of stream,
            // which ends the loop; the reader is not closed here.
            val buffer = CharArray(8192)
            var read = reader.read(buffer)
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            return writer.toString()
        }

        @JvmStatic
        fun appendObjectIdentity(builder: StringBuilder, obj: Any?) {
            if (obj == null) {
                builder.append("null")
                return
            }
            // Anonymous classes have an empty simple name, so the binary name is used with its
            // package removed, e.g. "com.x.Outer$1" becomes "Outer$1".
            var className = obj.javaClass.simpleName
            if (className.isEmpty()) {
                className = obj.javaClass.name
                val pkgEnd = className.lastIndexOf('.')
                if (pkgEnd > 0) {
                    className = className.substring(pkgEnd + 1)
                }
            }
            builder.append(className)
            builder.append('{')
            // The identity hash ignores any overridden hashCode, so two equal but distinct objects
            // still print differently.
            builder.append(Integer.toHexString(System.identityHashCode(obj)))
        }

        @JvmStatic
        fun parseWaypointIcon(markerTypeString: String?): WaypointIcon {
            // Starting from the default means any part missing from the string keeps its default
            // value.
            val result = defaultWaypointIcon()
            if (markerTypeString != null) {
                // Splits on a literal dot and always yields at least one element, so the first
                // part always becomes the marker type: "pin" sets only the type, "pin.red.star"
                // sets all three, and parts after the third are ignored.
                val values = markerTypeString.split(".")
                if (values.isNotEmpty()) {
                    result.markerType = values[0]
                }
                if (values.size > 1) {
                    result.markerColor = values[1]
                }
                if (values.size > 2) {
                    result.markerDecoration = values[2]
                }
            }
            return result
        }

        @JvmStatic
        fun defaultWaypointIcon(): WaypointIcon {
            return WaypointIcon(WaypointIcon.defaultMarkerType, WaypointIcon.defaultMarkerColor, null)
        }

        /**
         * Resolves icon id string to WaypointIcon.
         *
         * @param icon The icon id string to resolve
         * @param iosStylePins If true, the icon is looked up directly and outlined icons keep their own color
         * @return WaypointIcon with resolved markerType, markerColor, and markerDecoration
         */
        @JvmStatic
        fun resolveWaypointIcon(icon: String?, iosStylePins: Boolean): WaypointIcon {
            // All three fields stay null when the icon is null or no lookup matches.
            val result = WaypointIcon(null, null, null)

            if (icon != null) {
                // Emoji icons are drawn on an outlined marker
                val waypointIcon: WaypointIcon? = when {
                    // Emoji icons return from inside the when, so the color logic after it never
                    // runs for them.
                    WaypointIcons.isEmojiIcon(icon) -> {
                        result.markerType = "outlined-icon"
                        val fallbackColor = if (iosStylePins) {
                            UIUtils.getColorString(R.color.saved_item_blue)
                        } else {
                            WaypointIcon.defaultMarkerColor
                        }
                        result.markerColor = fallbackColor
                        result.markerDecoration = icon

                        return result
                    }

                    // iOS-style pins use only the direct lookup, with none of the legacy fallbacks
                    // below.
                    iosStylePins -> WaypointIcons.findIcon(icon)
                    else -> {
                        // Legacy icon names may carry a ".png" suffix, which is stripped before
                        // every lookup except the color-string one.
                        val cleanedLegacyIcon = icon.replace(".png", "")
                        var waypointIcon = WaypointIcons.findIconByPinName(cleanedLegacyIcon)

                        // Fallback: try to find by exact markerDecoration match
                        if (waypointIcon == null) {
                            waypointIcon = WaypointIcons.getIcons().firstOrNull { it.markerDecoration == cleanedLegacyIcon }

                            // Fallback for old waypoints: find the pin name from the colors string
                            if (waypointIcon == null) {
                                // This map is keyed by the raw icon string, not the cleaned one.
                                WaypointIcons.pinNamesByColorString[icon]?.let { pinName ->
                                    waypointIcon = WaypointIcons.getIcons().firstOrNull { pinName == it.markerDecoration }
                                }
                            }
                        }

                        waypointIcon
                    }
                }
                if (waypointIcon != null) {
                    // Legacy lookups force the default color on outlined icons; otherwise the
                    // icon's own color is kept, or saved_item_blue when it has none.
                    val color = if (waypointIcon.markerType == "outlined-icon" && !iosStylePins) {
                        // Outlined icon in legacy lookup uses the default marker color
                        WaypointIcon.defaultMarkerColor
                    } else {
                        waypointIcon.markerColor ?: UIUtils.getColorString(R.color.saved_item_blue)
                    }

                    result.markerColor = color
                    result.markerType = waypointIcon.markerType
                    result.markerDecoration = waypointIcon.markerDecoration
                }
            }

            return result
        }

        @JvmStatic
        fun createMarkerBitmap(markerType: String?): Bitmap? {
            // The application's themed context resolves the attributes below, so marker colors
            // follow the current theme.
            val context = MapApplication.getInstance().themedContext
            return renderIconBitmap(
                markerType,
                android.R.attr.colorBackground,
                R.attr.lowContrastWaypointMarkerColor,
                R.attr.waypointMarkerInternalStrokeColor,
                R.attr.colorOnBackground,
                context
            )
        }

        /**
         * Renders a waypoint icon bitmap from the base marker, its inset, an optional
         * low contrast overlay and an optional icon decoration (drawable or emoji).
         *
         * @param iconId Icon string of the form "type.color.decoration"
         * @param colorBackgroundAttr Attribute resource for the base marker color
         * @param lowContrastColorAttr Attribute resource for the color that needs the low contrast overlay
         * @param backgroundsLayerColorAttr Attribute resource for the low contrast overlay color
         * @param colorIconAttr Attribute resource for icon decoration color
         * @param context Context for resolving icon drawables
         * @return Bitmap with icon decoration, or null if rendering fails
         */
        @JvmStatic
        fun renderIconBitmap(
            iconId: String?,
            colorBackgroundAttr: Int,
            lowContrastColorAttr: Int,
            backgroundsLayerColorAttr: Int,
            colorIconAttr: Int,
            context: Context
        ): Bitmap? {
            // Parsing a null id gives the default icon, so markerType is only null if the default
            // itself is.
            val iconType = parseWaypointIcon(iconId)
            val markerType = iconType.markerType ?: WaypointIcon.defaultMarkerType
            var baseBitmap: Bitmap? = null
            var iconBitmap: Bitmap? = null

            // Base marker
            val markerDrawableResId = ResourceResolver.resolveDrawableId("markertype_$markerType")
            // A positive id means the drawable exists; without a base marker there is nothing to
            // composite, so the method returns null.
            if (markerDrawableResId > 0) {
                baseBitmap = ViewUtils.loadBitmapFromContext(
                    markerDrawableResId,
                    ViewUtils.resolveThemeColor(context, colorBackgroundAttr),
                    context
                )
            }
            if (baseBitmap == null) return null

            // Low contrast overlay for default pins whose color matches the low contrast color
            val lowContrastColor = ViewUtils.resolveThemeColor(context, lowContrastColorAttr)
            // The overlay applies only to the default marker type whose color string equals
            // ViewUtils.toHexColor's text for the theme's low contrast color; it is tinted with
            // the backgrounds layer color.
            var lowContrastParams = if (markerType == WaypointIcon.defaultMarkerType &&
                iconType.markerColor == ViewUtils.toHexColor(lowContrastColor)
            ) {
                ViewUtils.loadBitmapFromContext(
                    R.drawable.markertype_pin_lowcontrastoverlay,
                    ViewUtils.resolveThemeColor(context, backgroundsLayerColorAttr),
                    context
                )
            } else {
                null
            }

            // Inset colored with the marker color
            val markerColor = try {
                // A color string that Color.parseColor rejects falls back to saved_item_red
                // instead of failing the render.
                Color.parseColor(iconType.markerColor ?: WaypointIcon.defaultMarkerColor)
            } catch (e: Exception) {
                UIUtils.getColorInt(R.color.saved_item_red)
            }
            // The inset is optional; marker types without a "_inset" drawable are drawn without
            // one.
            val markerInsetDrawableResId = ResourceResolver.resolveDrawableId("markertype_${markerType}_inset")
            val markerInsetParams = if (markerInsetDrawableResId > 0) {
                ViewUtils.loadBitmapFromContext(
                    markerInsetDrawableResId,
                    markerColor,
                    context
                )
            } else {
                null
            }

            // Icon decoration
            val decoration = iconType.markerDecoration
            if (decoration != null) {

                // The emoji text size comes from a dimension resource, truncated to whole pixels.
                val iconSize = context.resources.getDimension(R.dimen.wp_emoji_icon_map_text_size).toInt()

                // The emoji canvas is a square as wide as the base marker.
                val bitmapSize = baseBitmap.width

                if (decoration.startsWith("emoji-")) {
                    val emojiBitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888)
                    iconBitmap = emojiBitmap
                    val canvas = Canvas(emojiBitmap)
                    val center = bitmapSize / 2f
                    // Drops the six-character "emoji-" prefix, leaving the emoji text itself.
                    val emoji = decoration.substring(6)
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                    // The glyph check uses a fresh default Paint; when the font lacks the glyph no
                    // icon bitmap is kept, which can trigger the outlined-icon fallback below.
                    if (Paint().hasGlyph(emoji)) {
                        paint.color = ViewUtils.resolveThemeColor(context, colorIconAttr)
                        paint.textAlign = Paint.Align.CENTER
                        paint.textSize = iconSize.toFloat()
                        val ascent = paint.ascent()
                        // Ascent is negative, so subtracting half of descent plus ascent centers
                        // the glyph vertically: ascent -30 and descent 8 put the baseline 11 px
                        // below center.
                        canvas.drawText(emoji, center, center - (paint.descent() + ascent) / 2f, paint)
                    } else {
                        iconBitmap = null
                    }
                } else {
                    // Decoration names map to drawable names, e.g. "wave-tree.png" becomes
                    // "ic_location_wave_tree".
                    val iconDrawable = decoration.replace(".png", "").replace("-", "_")
                    val iconDrawableResId = ResourceResolver.resolveDrawableId("ic_location_$iconDrawable")
                    if (iconDrawableResId > 0) {
                        iconBitmap = ViewUtils.loadBitmapFromContext(
                            iconDrawableResId, ViewUtils.resolveThemeColor(context, colorIconAttr), context
                        )
                    }
                }
            }

            // Fallback: If no icon found and using outlined-icon, render the default marker instead
            if (iconBitmap == null && iconType.markerType == "outlined-icon") {
                // An outlined marker whose decoration could not be drawn is rendered again as the
                // default icon, with the same theme attributes.
                val defaultIcon = defaultWaypointIcon()
                return renderIconBitmap(defaultIcon.toKey(), colorBackgroundAttr, lowContrastColorAttr, backgroundsLayerColorAttr, colorIconAttr, context)
            }

            // Composite layers
            val resultBitmap = baseBitmap.config?.let {
                Bitmap.createBitmap(baseBitmap.width, baseBitmap.height, it)
            }

            // Compose layers based on whether decoration exists
            if (iconBitmap != null && iconType.markerType != WaypointIcon.defaultMarkerType) {
                // Decorated marker: base + inset + icon
                if (resultBitmap != null) {
                    val canvas = Canvas(resultBitmap)
                    canvas.drawBitmap(baseBitmap, Matrix(), null)
                    markerInsetParams?.let { canvas.drawBitmap(it, Matrix(), null) }

                    // Draw icon centered horizontally, slightly above the middle of the marker
                    val centerX = baseBitmap.width / 2f
                    // 0.4375 is 7/16 of the height, so a 64 px marker centers its icon at y = 28.
                    val centerY = baseBitmap.height * 0.4375f
                    val iconHalfWidth = iconBitmap!!.width / 2f
                    val iconHalfHeight = iconBitmap!!.height / 2f
                    // The destination rect matches the icon's own size, so the icon is placed
                    // without scaling.
                    canvas.drawBitmap(
                        iconBitmap!!,
                        null,
                        RectF(
                            centerX - iconHalfWidth,
                            centerY - iconHalfHeight,
                            centerX + iconHalfWidth,
                            centerY + iconHalfHeight
                        ),
                        null
                    )
                }
            } else {
                // No decoration or default marker: inset + base + low contrast (if applicable)
                if (resultBitmap != null) {
                    // The inset is drawn first with the base over it, and the low contrast overlay
                    // goes on top.
                    val canvas = Canvas(resultBitmap)
                    markerInsetParams?.let { canvas.drawBitmap(it, Matrix(), null) }
                    canvas.drawBitmap(baseBitmap, Matrix(), null)
                    lowContrastParams?.let { canvas.drawBitmap(it, Matrix(), null) }
                }
            }

            return resultBitmap
        }

        @JvmStatic
        fun joinChunks(buffers: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
            // An empty deque gives an empty array whatever totalLength says.
            if (buffers.isEmpty()) return ByteArray(0)

            // Chunks are removed as they are copied, so the deque is consumed by this call.
            val firstBuffer = buffers.remove()
            // A single chunk of exactly the right size is returned as is, without copying.
            if (firstBuffer.size == totalLength) return firstBuffer

            var remaining = totalLength - firstBuffer.size
            // copyOf pads with zeros up to totalLength; a first chunk longer than totalLength is
            // truncated, remaining goes negative and the loop is skipped.
            val result = Arrays.copyOf(firstBuffer, totalLength)
            var offset = totalLength - remaining

            // Each later chunk is copied up to what is still missing: totalLength 10 with chunks
            // of 4, 4 and 4 copies 4, then 4, then 2.
            while (remaining > 0) {
                val buffer = buffers.remove()
                val copy = min(remaining, buffer.size)
                System.arraycopy(buffer, 0, result, offset, copy)
                offset += copy
                remaining -= copy
            }

            return result
        }

        @JvmStatic
        fun newCapacity(oldCapacity: Int, minCapacity: Int): Int {
            // A negative minimum means the caller's size computation overflowed Int.
            if (minCapacity < 0) {
                throw AssertionError("cannot store more than MAX_VALUE elements")
            }
            // Grows by half plus one: 10 becomes 16.
            val growth = oldCapacity + (oldCapacity shr 1) + 1
            // When that is too small, the next power of two at or above minCapacity is used:
            // minCapacity 20 gives highestOneBit(19) = 16, doubled to 32, and 16 stays 16.
            val target = if (growth < minCapacity) Integer.highestOneBit(minCapacity - 1) shl 1 else growth
            // Doubling past 2^30 overflows to a negative value, which is clamped to Int.MAX_VALUE.
            return if (target < 0) Int.MAX_VALUE else target
        }
    }
}
