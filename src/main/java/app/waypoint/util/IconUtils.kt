package app.waypoint.util

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.TimeInterpolator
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
import android.view.View
import android.widget.TextView
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.internal.measurement.x3_2
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.Point
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.WaypointIcon
import app.data.WaypointIcons
import app.sections.ResourceResolver
import app.sections.ViewUtils
import fo.c2_2
import app.util.k0_2
import java.io.IOException
import java.io.Reader
import java.io.StringWriter
import java.lang.reflect.AccessibleObject
import java.util.ArrayDeque
import java.util.Arrays
import kotlin.collections.j0_2
import kotlin.math.max
import kotlin.math.min
import lo.i0_2
import z0.w0_2

abstract class IconUtils : w0_2 {

    abstract fun handleMember(
        member: lo.d_2
    )

    abstract fun getName(): String

    abstract fun copyOverrides(
        first: lo.d_2,
        second: lo.d_2
    )

    open fun setOverriddenMembers(
        member: lo.d_2,
        overridden: Collection<Any?>
    ) {
        member.A0(overridden)
    }

    override fun a() {}

    override fun b() {}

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
            var cursor: Cursor? = null
            return try {
                // A null uri or a null cursor throws here or at moveToFirst. That is caught below,
                // logged and turned into null.
                cursor = contentResolver.contentResolver.query(
                    uri!!, arrayOf(columnName), null, null, null
                )
                // Returns null when the cursor has no rows or the first column is SQL NULL.
                if (!cursor!!.moveToFirst() || cursor.isNull(0)) null else cursor.getString(0)
            } catch (e: Exception) {
                Log.w("DocumentFile", "Failed query: $e")
                null
            } finally {
                if (cursor != null) {
                    try {
                        l1.a_2.v(cursor)
                    } catch (e: RuntimeException) {
                        // Runtime exceptions from the close step escape the method and replace the
                        // return value. Checked ones are dropped.
                        throw e
                    } catch (ignored: Exception) {
                    }
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytesPreJava9(input: com.google.firebase.messaging.d_2): ByteArray {
            val buffers = ArrayDeque<ByteArray>(20)
            // The first chunk is 128 bytes: highestOneBit(0) is 0, so max picks 128 and min keeps
            // it under 8192.
            var sizeList = min(8192, max(128, Integer.highestOneBit(0) * 2))
            var totalRead = 0
            while (totalRead < 2147483639) {
                // The last chunk is trimmed so the total never passes 2147483639.
                val sizeThis = min(sizeList, 2147483639 - totalRead)
                val buffer = ByteArray(sizeThis)
                buffers.add(buffer)
                var j = 0
                while (j < sizeThis) {
                    val count = input.read(buffer, j, sizeThis - j)
                    // End of stream. The current chunk may be only partly filled, so joinChunks is
                    // told the bytes actually read, not the chunk sizes.
                    if (count == -1) {
                        return joinChunks(buffers, totalRead)
                    }
                    j += count
                    totalRead += count
                }
                // Chunks grow fourfold while under 4096 bytes, then double: 128, 512, 2048, 8192,
                // 16384. The product is taken as a Long so a size near Int.MAX_VALUE is clamped
                // instead of wrapping negative.
                val scaled = sizeList.toLong() * (if (sizeList < 4096) 4 else 2).toLong()
                sizeList = if (scaled > Int.MAX_VALUE) Int.MAX_VALUE else if (scaled < Int.MIN_VALUE) Int.MIN_VALUE else scaled.toInt()
            }
            // The cap was reached with every chunk full. Any further byte means the data cannot
            // fit in one array.
            if (input.read() != -1) throw OutOfMemoryError("input is too large to fit in a byte array")
            return joinChunks(buffers, 2147483639)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <E> toPersistentList(list: List<E>): qq.b_2<E> {
            val immutable = list as? qq.b_2<E>
            if (immutable != null) return immutable
            val persistent = list as? qq.e_2<E>
            if (persistent != null) return persistent
            val built = (list as? qq.d_2<E>)?.let { (it as rq.e_2<E>).d() }
            if (built != null) return built

            val empty = rq.h_2.b as rq.h_2<E>
            var result: qq.e_2<E> = empty
            if (list != null) {
                // An empty list returns the shared empty instance.
                if (!list.isEmpty()) {
                    // Up to 32 elements are copied into one array: 32 elements go here, 33 go
                    // through the builder.
                    if (list.size + empty.size <= 32) {
                        // Small lists are stored directly in a single array
                        val elements = Arrays.copyOf(empty.a, list.size + empty.size)
                        var index = empty.size
                        for (element in list) {
                            elements[index] = element
                            index++
                        }
                        result = rq.h_2<E>(elements)
                    } else {
                        val builder = empty.a()
                        builder.addAll(list)
                        result = builder.d()
                    }
                }
                return result
            }
            val builder = empty.a()
            j0_2.r(builder, list)
            return builder.d()
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <E> toPersistentSet(collection: Collection<E>): qq.c_2<E> {
            val immutable = collection as? qq.c_2<E>
            if (immutable != null) return immutable
            val built = (collection as? qq.f_2<E>)?.let { (it as tq.c_2<E>).c() }
            if (built != null) return built

            val empty = tq.b_2.e as tq.b_2<E>
            if (collection != null) {
                // An empty collection returns the shared empty instance.
                if (collection.isEmpty()) return empty
                val builder = tq.c_2(empty)
                builder.addAll(collection)
                return builder.c()
            }
            val builder = tq.c_2(empty)
            j0_2.r(builder, collection)
            return builder.c()
        }

        @JvmStatic
        fun toLineString(multiLineString: MultiLineString): LineString {
            val coordinates: List<List<Point>> = multiLineString.coordinates()
            // Segments are joined in order, so each segment's last point connects straight to the
            // next one's first. Touching duplicate points are kept.
            return LineString.fromLngLats(coordinates.flatten())
        }

        @JvmStatic
        fun getPackageFragments(
            externalPackagesProvider: i0_2,
            fqName: kp.c_2
        ): ArrayList<Any?> {
            val result = ArrayList<Any?>()
            collectPackageFragments(externalPackagesProvider, fqName, result)
            return result
        }

        @JvmStatic
        fun collectPackageFragments(
            externalPackagesProvider: i0_2,
            fqName: kp.c_2,
            packageFragments: ArrayList<Any?>
        ) {
            if (externalPackagesProvider != null) {
                externalPackagesProvider.b(fqName, packageFragments)
            } else {
                packageFragments.addAll(externalPackagesProvider!!.a(fqName))
            }
        }

        @JvmStatic
        fun isEmptyPackage(externalPackagesProvider: i0_2, fqName: kp.c_2): Boolean {
            if (externalPackagesProvider != null) {
                return externalPackagesProvider.c(fqName)
            }
            return getPackageFragments(externalPackagesProvider, fqName).isEmpty()
        }

        @JvmStatic
        fun filterMissingArguments(
            arguments: Map<String, h2.l_2?>,
            isArgumentMissing: (String) -> Boolean
        ): ArrayList<String> {
            val mandatoryArguments = LinkedHashMap<String, h2.l_2?>()
            for ((key, value) in arguments) {
                // Only arguments whose b and c are both false are passed to isArgumentMissing. Map
                // order is kept.
                if (!value?.b!! && !value!!.c) {
                    mandatoryArguments[key] = value
                }
            }
            return ArrayList<String>().apply {
                for (key in mandatoryArguments.keys) {
                    if (isArgumentMissing(key)) add(key)
                }
            }
        }

        @JvmStatic
        fun checkHyphenAt(index: Int, string: String) {
            // An index outside the string throws StringIndexOutOfBoundsException before this
            // check.
            if (string[index] != '-') {
                val message = n2.a_2.s(index, "Expected '-' (hyphen) at index ", ", but was '")
                    .append(string[index]).append('\'').toString()
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAllText(reader: Reader): String {
            val writer = StringWriter()
            val buffer = CharArray(8192)
            var read = reader.read(buffer)
            // Reading ends only on -1. The reader is left open.
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            return writer.toString()
        }

        @JvmStatic
        fun setLineHeight(view: TextView, lineHeight: Int) {
            w3_2.h(lineHeight)
            val fontHeight = view.paint.getFontMetricsInt(null)
            if (lineHeight != fontHeight) {
                // The gap is the desired height minus the font height. For example, 24 against 20
                // adds 4 px, and a smaller target gives a negative gap that tightens lines.
                view.setLineSpacing((lineHeight - fontHeight).toFloat(), 1.0f)
            }
        }

        @JvmStatic
        fun computeScaleFactor(
            srcWidth: Int,
            srcHeight: Int,
            dstWidth: Int,
            dstHeight: Int,
            mode: v4.g_2
        ): Double {
            // This is double division, so a zero source side gives Infinity, or NaN when the
            // target is also zero, instead of throwing. For a 200x100 source into 100x100, mode 0
            // returns 1.0 (cover) and mode 1 returns 0.5 (fit).
            val d = dstWidth.toDouble() / srcWidth
            val d2 = dstHeight.toDouble() / srcHeight
            return when (mode.ordinal) {
                0 -> max(d, d2)
                1 -> min(d, d2)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun resolveClampedRange(
            width: Int,
            height: Int,
            size: v4.h_2,
            scale: v4.g_2,
            maxSize: v4.h_2
        ): Long {
            var w = width
            var h = height
            if (size != v4.h_2.c) {
                w = resolveDimension(size.a, scale)
                h = resolveDimension(size.b, scale)
            }
            val maxWidth = maxSize.a
            val maxHeight = maxSize.b
            // A side is clamped only when its maximum is a fixed v4.a_2 and y7.b_2.w rejects the
            // value. Otherwise it passes through unchanged.
            if (maxWidth is v4.a_2 && !y7.b_2.w(w) && w > maxWidth.a) w = maxWidth.a
            if (maxHeight is v4.a_2 && !y7.b_2.w(h) && h > maxHeight.a) h = maxHeight.a
            return u9.a_2.J(w, h)
        }

        @JvmStatic
        fun resolveDimension(dimension: v4.c_2?, fallback: v4.g_2): Int {
            if (dimension is v4.a_2) {
                return dimension.a
            }
            return when (fallback.ordinal) {
                // A non-fixed dimension becomes an extreme sentinel: MIN_VALUE for ordinal 0,
                // MAX_VALUE for ordinal 1.
                0 -> Int.MIN_VALUE
                1 -> Int.MAX_VALUE
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun createStringComponent(id: String?, data: String?): ca.c_2 {
            val componentData = kb.a_2(id, data)
            val builder = ca.c_2.b(kb.a_2::class.java)
            builder.e = 1
            builder.f = ca.a_2(componentData)
            return builder.b()
        }

        @JvmStatic
        fun createIconComponent(id: String?, helper: lb.b_2?): ca.c_2 {
            val builder = ca.c_2.b(kb.a_2::class.java)
            builder.e = 1
            builder.a(ca.k.b(Context::class.java))
            val componentFactory = androidx.car.app.notification.a_2(20, id, helper)
            builder.f = componentFactory
            return builder.b()
        }

        @JvmStatic
        fun appendObjectIdentity(builder: StringBuilder, obj: Any?) {
            if (obj == null) {
                builder.append("null")
                return
            }
            var className = obj.javaClass.simpleName
            // Anonymous classes have an empty simple name, so the binary name is cut after its
            // last dot: "com.x.Foo$1" becomes "Foo$1".
            if (className.isEmpty()) {
                className = obj.javaClass.name
                val pkgEnd = className.lastIndexOf('.')
                if (pkgEnd > 0) {
                    className = className.substring(pkgEnd + 1)
                }
            }
            builder.append(className)
            builder.append('{')
            // No closing brace is written. The caller appends the rest.
            builder.append(Integer.toHexString(System.identityHashCode(obj)))
        }

        @JvmStatic
        fun parseWaypointIcon(markerTypeString: String?): WaypointIcon {
            val result = defaultWaypointIcon()
            if (markerTypeString != null) {
                // split takes "." literally, not as a regex. "pin.#ff0000.star" yields type pin,
                // color #ff0000, decoration star. A fourth part is ignored, so "pin.red.star.png"
                // keeps only "star".
                val values = markerTypeString.split(".")
                // split always returns at least one part, so a non-null string always sets
                // markerType, even to empty text.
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
            // A null icon or an icon with no match returns all fields null.
            val result = WaypointIcon(null, null, null)

            if (icon != null) {
                // Emoji icons are drawn on an outlined marker
                val waypointIcon: WaypointIcon? = when {
                    WaypointIcons.isEmojiIcon(icon) -> {
                        result.markerType = "outlined-icon"
                        val fallbackColor = if (iosStylePins) {
                            ViewUtils.getColorString(R.color.saved_item_blue)
                        } else {
                            WaypointIcon.defaultMarkerColor
                        }
                        result.markerColor = fallbackColor
                        result.markerDecoration = icon

                        // The emoji path returns here and skips the lookup and color rules below.
                        return result
                    }

                    iosStylePins -> WaypointIcons.findIcon(icon)
                    else -> {
                        val cleanedLegacyIcon = icon.replace(".png", "")
                        var waypointIcon = WaypointIcons.findIconByPinName(cleanedLegacyIcon)

                        // Fallback: try to find by exact markerDecoration match
                        if (waypointIcon == null) {
                            // Lookups run in order: pin name, then exact decoration, then the
                            // color-string table.
                            waypointIcon = WaypointIcons.getIcons().firstOrNull { it.markerDecoration == cleanedLegacyIcon }

                            // Fallback for old waypoints: find the pin name from the colors string
                            if (waypointIcon == null) {
                                // Keyed by the raw icon string, not the one with ".png" removed.
                                WaypointIcons.pinNamesByColorString[icon]?.let { pinName ->
                                    waypointIcon = WaypointIcons.getIcons().firstOrNull { pinName == it.markerDecoration }
                                }
                            }
                        }

                        waypointIcon
                    }
                }
                if (waypointIcon != null) {
                    val color = if (waypointIcon.markerType == "outlined-icon" && !iosStylePins) {
                        // Outlined icon in legacy lookup uses the default marker color
                        WaypointIcon.defaultMarkerColor
                    } else {
                        // A matched icon without a color gets saved_item_blue.
                        waypointIcon.markerColor ?: ViewUtils.getColorString(R.color.saved_item_blue)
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
            // The application's themed context makes the colors follow the current theme.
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
            val iconType = parseWaypointIcon(iconId)
            val markerType = iconType.markerType ?: WaypointIcon.defaultMarkerType
            var baseBitmap: Bitmap? = null
            var iconBitmap: Bitmap? = null

            // Base marker
            val markerDrawableResId = ResourceResolver.resolveDrawableId("markertype_$markerType")
            if (markerDrawableResId > 0) {
                baseBitmap = ViewUtils.loadBitmapFromContext(
                    markerDrawableResId,
                    ViewUtils.resolveThemeColor(context, colorBackgroundAttr),
                    context
                )
            }
            // Nothing is drawn without a base marker, whether no resource was found or the load
            // failed.
            if (baseBitmap == null) return null

            // Low contrast overlay for default pins whose color matches the low contrast color
            val lowContrastColor = ViewUtils.resolveThemeColor(context, lowContrastColorAttr)
            // This is exact string equality, so the stored color must match toHexColor's
            // formatting exactly for the overlay to appear.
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
                // parseColor throws on a malformed color, and the marker then gets saved_item_red.
                Color.parseColor(iconType.markerColor ?: WaypointIcon.defaultMarkerColor)
            } catch (e: Exception) {
                ViewUtils.getColorInt(R.color.saved_item_red)
            }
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

                val iconSize = context.resources.getDimension(R.dimen.wp_emoji_icon_map_text_size).toInt()

                val bitmapSize = baseBitmap.width

                if (decoration.startsWith("emoji-")) {
                    val emojiBitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888)
                    iconBitmap = emojiBitmap
                    val canvas = Canvas(emojiBitmap)
                    val center = bitmapSize / 2f
                    // Drops the 6-character "emoji-" prefix.
                    val emoji = decoration.substring(6)
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                    // If the glyph is missing, no icon is drawn. For an outlined-icon this leads
                    // to the default-marker fallback below.
                    if (Paint().hasGlyph(emoji)) {
                        paint.color = ViewUtils.resolveThemeColor(context, colorIconAttr)
                        paint.textAlign = Paint.Align.CENTER
                        paint.textSize = iconSize.toFloat()
                        val ascent = paint.ascent()
                        // Text is drawn at its baseline. Because ascent is negative, this centers
                        // the glyph vertically. For example, ascent -30 and descent 8 put the
                        // baseline 11 px below center.
                        canvas.drawText(emoji, center, center - (paint.descent() + ascent) / 2f, paint)
                    } else {
                        iconBitmap = null
                    }
                } else {
                    // Android resource names cannot hold hyphens, so "star-outline.png" becomes
                    // the resource ic_location_star_outline.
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
                val defaultIcon = defaultWaypointIcon()
                return renderIconBitmap(defaultIcon.toIconString(), colorBackgroundAttr, lowContrastColorAttr, backgroundsLayerColorAttr, colorIconAttr, context)
            }

            // Composite layers
            val resultBitmap = baseBitmap.config?.let {
                Bitmap.createBitmap(baseBitmap.width, baseBitmap.height, it)
            }

            // Compose layers based on whether decoration exists
            if (iconBitmap != null && iconType.markerType != WaypointIcon.defaultMarkerType) {
                // Decorated marker: base + inset + icon
                if (resultBitmap != null) {
                    // Here the inset is drawn over the base, and the icon over both.
                    val canvas = Canvas(resultBitmap)
                    canvas.drawBitmap(baseBitmap, Matrix(), null)
                    markerInsetParams?.let { canvas.drawBitmap(it, Matrix(), null) }

                    // Draw icon centered horizontally, slightly above the middle of the marker
                    val centerX = baseBitmap.width / 2f
                    // 7/16 of the height, so a 64 px marker centers the icon at y 28.
                    val centerY = baseBitmap.height * 0.4375f
                    val iconHalfWidth = iconBitmap!!.width / 2f
                    val iconHalfHeight = iconBitmap!!.height / 2f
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
                    // Here the inset goes under the base, so it shows only through the base's
                    // transparent areas. The low contrast overlay is drawn last, on top.
                    val canvas = Canvas(resultBitmap)
                    markerInsetParams?.let { canvas.drawBitmap(it, Matrix(), null) }
                    canvas.drawBitmap(baseBitmap, Matrix(), null)
                    lowContrastParams?.let { canvas.drawBitmap(it, Matrix(), null) }
                }
            }

            return resultBitmap
        }

        @JvmStatic
        fun isReflectivelyAccessible(descriptor: bo.c_2): Boolean {
            // Branches are tried top to bottom, and the first type match wins. A null member
            // lookup counts as accessible.
            when (descriptor) {
                is bo.k -> {
                    val property = descriptor as bo.t_2
                    if (!(x3_2.p(property)?.isAccessible ?: true)) return false
                    if (!(x3_2.q(property)?.isAccessible ?: true)) return false
                    if (!(x3_2.r(descriptor.d())?.isAccessible ?: true)) return false
                }

                is bo.t_2 -> {
                    if (!(x3_2.p(descriptor)?.isAccessible ?: true)) return false
                    if (!(x3_2.q(descriptor)?.isAccessible ?: true)) return false
                }

                is bo.o_2 -> {
                    if (!(x3_2.p(descriptor.g())?.isAccessible ?: true)) return false
                    if (!(x3_2.r(descriptor as bo.g_2)?.isAccessible ?: true)) return false
                }

                is bo.h_2 -> {
                    if (!(x3_2.p(descriptor.g())?.isAccessible ?: true)) return false
                    if (!(x3_2.r(descriptor as bo.g_2)?.isAccessible ?: true)) return false
                }

                is bo.g_2 -> {
                    if (!(x3_2.r(descriptor)?.isAccessible ?: true)) return false
                    val member = c2_2.a(descriptor)?.n()?.member
                    if (!((member as? AccessibleObject)?.isAccessible ?: true)) return false
                    if (!(x3_2.o(descriptor)?.isAccessible ?: true)) return false
                }

                else -> throw UnsupportedOperationException("Unknown callable: $descriptor (${descriptor.javaClass})")
            }
            return true
        }

        @JvmStatic
        fun joinChunks(buffers: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
            if (buffers.isEmpty()) return ByteArray(0)

            val firstBuffer = buffers.remove()
            // A single exactly filled chunk is returned as is, with no copy.
            if (firstBuffer.size == totalLength) return firstBuffer

            var remaining = totalLength - firstBuffer.size
            // copyOf pads or truncates to totalLength. If 50 bytes were read into a 128-byte first
            // chunk, remaining is -78, the loop is skipped and the 50 bytes come back.
            val result = Arrays.copyOf(firstBuffer, totalLength)
            var offset = totalLength - remaining

            while (remaining > 0) {
                // Precondition: the chunks hold at least totalLength bytes. Otherwise remove()
                // throws NoSuchElementException. For 300 bytes over chunks of 128 and 512, this
                // copies 172 bytes from the second chunk at offset 128.
                val buffer = buffers.remove()
                val copy = min(remaining, buffer.size)
                System.arraycopy(buffer, 0, result, offset, copy)
                offset += copy
                remaining -= copy
            }

            return result
        }

        @JvmStatic
        fun writeLongAsChars(
            value: Long,
            dst: ByteArray,
            dstIndex: Int,
            startIndex: Int,
            endIndex: Int
        ) {
            var i = dstIndex
            // Byte positions count from the most significant byte, so startIndex 0 is the top
            // byte. For example, start 0 and end 8 write all 16 characters. When endIndex is not
            // above startIndex, nothing is written.
            var byteIndex = 7 - startIndex
            val lastByteIndex = 8 - endIndex
            if (lastByteIndex <= byteIndex) {
                while (true) {
                    // shl 3 turns the byte position into a bit shift: position 7 shifts by 56.
                    val byte = (value shr (byteIndex shl 3) and 0xFFL).toInt()
                    // Two hex digits of the byte, high digit in the upper 8 bits
                    val bothDigits = kotlin.text.e_2.a[byte]
                    // Each byte fills two slots of dst, so dst needs 2 * (endIndex - startIndex)
                    // bytes from dstIndex.
                    dst[i] = (bothDigits shr 8).toByte()
                    dst[i + 1] = bothDigits.toByte()
                    i += 2
                    if (byteIndex == lastByteIndex) return
                    byteIndex--
                }
            }
        }

        @JvmStatic
        fun createTranslationAnimator(
            view: View,
            values: i3.j0_2,
            viewPosX: Int,
            viewPosY: Int,
            startX: Float,
            startY: Float,
            endX: Float,
            endY: Float,
            interpolator: TimeInterpolator?,
            transition: i3.s_2
        ): ObjectAnimator? {
            var x = startX
            var y = startY
            val terminalX = view.translationX
            val terminalY = view.translationY
            // A position tagged by an earlier run makes the move resume from there instead of from
            // startX/startY.
            val startPosition = values.b.getTag(R.id.transition_position) as IntArray?
            if (startPosition != null) {
                // The tagged position is converted into a translation relative to the view's
                // current place, keeping any existing translation.
                x = startPosition[0] - viewPosX + terminalX
                y = startPosition[1] - viewPosY + terminalY
            }
            // The view is moved to its start before the animator exists, so the first frame does
            // not jump.
            view.translationX = x
            view.translationY = y
            // No motion is needed, so no animator is created.
            if (x == endX && y == endY) {
                return null
            }
            val animator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, x, endX),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, y, endY)
            )
            val transitionListener = k0_2(view, values.b, terminalX, terminalY)
            transition.a(transitionListener)
            animator.addListener(transitionListener)
            animator.interpolator = interpolator
            return animator
        }

        @JvmStatic
        fun newCapacity(oldCapacity: Int, minCapacity: Int): Int {
            // A negative request means the caller's size arithmetic already overflowed Int.
            if (minCapacity < 0) {
                throw AssertionError("cannot store more than MAX_VALUE elements")
            }
            // Grows by half plus one, so 10 becomes 16 and 0 becomes 1.
            val growth = oldCapacity + (oldCapacity shr 1) + 1
            // If 1.5x growth is too small, this jumps to the next power of two at or above
            // minCapacity. For example, minCapacity 100 gives highestOneBit(99) = 64, shifted to
            // 128.
            val target = if (growth < minCapacity) Integer.highestOneBit(minCapacity - 1) shl 1 else growth
            // A shift past 2^30 wraps negative, for example to Int.MIN_VALUE, so the result is
            // clamped to Int.MAX_VALUE.
            return if (target < 0) Int.MAX_VALUE else target
        }
    }
}
