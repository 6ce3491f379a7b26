package app.util

import android.content.Context
import android.os.BadParcelableException
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.chat.ObservableValue
import app.data.Track
import app.ui2.FunctionObserver
import app.util3.DateFormats
import app.util3.GeoUtils2
import app.util3.LiveDataCombiner
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.material.datepicker.h0_2
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import java.io.Closeable
import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

class AppUtils(@JvmField val kind: Int) : androidx.core.widget.h_2, ViewOffsetProvider {

    /**
     * The current horizontal translation is returned unchanged, so only the vertical position
     * depends on kind.
     */
    override fun getOffsetX(view: View, group: ViewGroup): Float {
        return view.translationX
    }

    override fun getOffsetY(view: View, group: ViewGroup): Float {
        return when (this.kind) {
            // Kind 0 moves the view one full parent height up and any other kind one height down,
            // keeping its current translationY. For example, with a 800 px parent and translationY
            // 10, this gives -790 for kind 0 and 810 otherwise.
            0 -> -group.height + view.translationY
            else -> group.height + view.translationY
        }

    }

    companion object {

        const val MODE_PRIMARY = 0
        const val MODE_SECONDARY = 0
        const val MODE_TERTIARY = 0

        @JvmStatic
        fun hasSource(event: MotionEvent, source: Int): Boolean {
            // Every bit of the given source must be set on the event, not just one of them. For
            // example, an event source of 0x1002 matches 0x2, but an event source of 0x2 does not
            // match 0x1002.
            return event.source and source == source
        }

        @JvmStatic
        fun datastoreFile(context: Context, name: String): File {
            return File(context.applicationContext.filesDir, "datastore/$name.preferences_pb")
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readIntArray(stream: InputStream): gp.a_2 {
            val dataInput = DataInputStream(stream)
            val result = ArrayList<Int>()

            // The first int is the element count, followed by that many big-endian ints. For
            // example, the bytes 00000002 00000005 00000007 read as [5, 7]. A negative count
            // yields an empty result, and a stream that ends early throws EOFException.
            repeat(dataInput.readInt()) {
                result.add(dataInput.readInt())
            }

            return gp.a_2(*result.toIntArray())
        }

        @JvmStatic
        fun copyUrlInto(target: fm.y_2, url: fm.y_2) {
            target.d = url.d
            target.d(url.a)
            target.e(url.c)
            target.h = url.h
            target.e = url.e
            target.f = url.f
            // The target gets a new fm.w filled from url.i rather than url.i itself, and j is
            // built from that same new instance.
            val parameters = fm.w(2)
            u3.p_2.b(parameters, url.i)
            target.i = parameters
            target.j = d3.c_2(parameters)
            target.g = url.g
            target.b = url.b
        }

        @JvmStatic
        fun entityToValue(entity: t3_2?): com.google.android.gms.internal.measurement.n_2 {
            if (entity == null) {
                return com.google.android.gms.internal.measurement.n_2.k
            }

            // The type code is shifted down by one, so only x() values 2 to 5 are accepted, and
            // any other code throws. A missing string becomes n_2.L, while missing numbers and
            // booleans become wrappers holding null.
            return when (entity.x() - 1) {
                1 -> {
                    if (entity.r()) {
                        com.google.android.gms.internal.measurement.q_2(entity.s())
                    } else {
                        com.google.android.gms.internal.measurement.n_2.L
                    }
                }
                2 -> {
                    if (entity.v()) {
                        com.google.android.gms.internal.measurement.g_2(entity.w())
                    } else {
                        com.google.android.gms.internal.measurement.g_2(null)
                    }
                }
                3 -> {
                    if (entity.t()) {
                        com.google.android.gms.internal.measurement.e_2(entity.u())
                    } else {
                        com.google.android.gms.internal.measurement.e_2(null)
                    }
                }
                4 -> {
                    // Child entities are converted recursively, so a nested unknown type fails the
                    // whole conversion.
                    val values = (entity.p() as List<t3_2>).mapTo(ArrayList()) { entityToValue(it) }
                    com.google.android.gms.internal.measurement.o_2(entity.q(), values)
                }
                else -> {
                    throw IllegalArgumentException("Unknown type found. Cannot convert entity")
                }
            }
        }

        @JvmStatic
        fun toMeasurementValue(obj: Any?): com.google.android.gms.internal.measurement.n_2 {
            return when (obj) {
                // Null maps to n_2.l, which is a different constant from the n_2.k returned for a
                // null entity above.
                null -> com.google.android.gms.internal.measurement.n_2.l
                is String -> com.google.android.gms.internal.measurement.q_2(obj)
                is Double -> com.google.android.gms.internal.measurement.g_2(obj)
                is Long -> com.google.android.gms.internal.measurement.g_2(obj.toDouble())
                is Int -> com.google.android.gms.internal.measurement.g_2(obj.toDouble())
                is Boolean -> com.google.android.gms.internal.measurement.e_2(obj)
                is Map<*, *> -> {
                    val map = com.google.android.gms.internal.measurement.k()
                    for((key, value) in obj) {
                        // The value is converted before the key is checked, so an unsupported
                        // value throws even when it sits under a null key that would be skipped.
                        val targetValue = toMeasurementValue(value)
                        if (key != null) {
                            map.d(key.toString(), targetValue)
                        }
                    }

                    map
                }
                is List<*> -> {
                    val list = com.google.android.gms.internal.measurement.d_2()
                    obj.forEach {
                        list.o(list.m(), toMeasurementValue(it))
                    }

                    list
                }
                else -> {
                    throw IllegalArgumentException("Invalid value type")
                }
            }
        }

        @JvmStatic
        fun findContainingClass(descriptor: lo.l_2) : lo.i_2? {
            val containingDeclaration = descriptor.l_3()
            // Walks up the containers and returns the lo.i_2 whose own container is a lo.f0_2. It
            // returns null when the chain ends, when the start is a lo.f0_2, or when that level is
            // not a lo.i_2.
            if (containingDeclaration == null || descriptor is lo.f0_2) {
                return null
            } else {
                return if (containingDeclaration.l_3() !is lo.f0_2) {
                    findContainingClass(containingDeclaration)
                } else if (containingDeclaration is lo.i_2) {
                    containingDeclaration
                } else {
                    null
                }
            }
        }

        // Looks the last name segment up in the parent package first, then as a class nested in the parent class.
        @JvmStatic
        fun resolveClassByFqName(module: lo.a0_2, fqName: kp.c_2): lo.f_2? {
            val lookupLocation = to.c_2.FROM_BUILTINS
            val unsafeName = fqName.a
            // When unsafeName.c() holds, nothing is looked up and null is returned. Each recursive
            // step resolves the parent name one segment shorter.
            if (!unsafeName.c()) {
                val classifier = (module.g0(fqName.b()) as oo.w).h.d(unsafeName.f(), lookupLocation)
                val found = classifier as? lo.f_2
                if (found != null) {
                    return found
                }
                val outerClass = resolveClassByFqName(module, fqName.b())
                val nested = outerClass?.V()?.d(unsafeName.f(), lookupLocation)
                if (nested is lo.f_2) {
                    return nested
                }
            }
            return null
        }

        // Adds to [result] every class of [scope] that directly extends [sealedClass], optionally also from nested classes.
        @JvmStatic
        fun collectSubclasses(sealedClass: lo.f_2, result: LinkedHashSet<lo.f_2>, scope: up.o_2, collectNested: Boolean) {
            for (descriptor in u3.p_2.x(scope, up.f_2.o, 2) as Collection<lo.l_2>) {
                if (descriptor is lo.f_2) {
                    var candidate: lo.f_2? = descriptor
                    // When m0() holds, the descriptor is replaced by a fresh lookup of its name in
                    // the scope. A lo.r0_2 result is unwrapped through c1(), and anything else is
                    // skipped.
                    if (descriptor.m0()) {
                        val name = descriptor.name
                        val classifier = scope.d(name, to.c_2.WHEN_GET_ALL_DESCRIPTORS)
                        candidate = when (classifier) {
                            is lo.f_2 -> classifier
                            is lo.r0_2 -> (classifier as zp.r_2).c1()
                            else -> null
                        }
                    }
                    if (candidate == null) {
                        continue
                    }
                    for (supertype in candidate.u().m() as Collection<bq.a0_2>) {
                        if (np.e_2.p(supertype, sealedClass.a())) {
                            result.add(candidate)
                            // Stops at the first matching supertype so a class is added once. The
                            // LinkedHashSet also drops repeats and keeps discovery order.
                            break
                        }
                    }
                    // Nested scopes are searched even when the candidate itself is not a subclass.
                    if (collectNested) {
                        val innerScope = candidate.V()
                        collectSubclasses(sealedClass, result, innerScope, collectNested)
                    }
                }
            }
        }

        /**
         * Suspends until the producer is closed and then runs [block]; must be called from the producer's own context.
         */
        @JvmStatic
        suspend fun xq.q_2.awaitCloseInProducer(block: () -> Unit) {
            // The Job in the caller's context must be this producer itself, otherwise an
            // IllegalStateException is thrown.
            check(coroutineContext[vq.z_2.b] === this) {
                "awaitClose() can only be invoked from the producer context"
            }
            try {
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    val cancellable = vq.l_2(1, continuation.intercepted())
                    cancellable.s()
                    (this as xq.p_2).m0 { cancellable.resume(Unit) }
                    cancellable.r()
                }
            } finally {
                block()
            }
        }

        @JvmStatic
        fun suppressUnused(field: kotlin.jvm.internal.i0_2) {
            nr.q1_2.a
        }

        @JvmStatic
        fun mergeLiveData(a: androidx.lifecycle.j0_2, liveData: androidx.lifecycle.j0_2, block: (Any?, Any?) -> Any?): ObservableValue {
            val result = ObservableValue(2)
            // Each source gets its own combiner, tagged 0 or 1, and both hold the same block, both
            // sources and the shared result.
            val firstCombiner = LiveDataCombiner(block, a, liveData, result, 0)
            result.b(a, FunctionObserver(20, firstCombiner))
            val secondCombiner = LiveDataCombiner(block, a, liveData, result, 1)
            result.b(liveData, FunctionObserver(20, secondCombiner))
            return result
        }

        @JvmStatic
        fun checkEntryNotNull(key: Any?, value: Any?) {
            // The key is checked first, so when both are null the message reports the null key.
            if (key == null) {
                throw NullPointerException("null key in entry: null=$value")
            } else if (value == null) {
                throw NullPointerException("null value in entry: $key=null")
            }
        }

        @JvmStatic
        fun doubleHashCode(d: Double): Int {
            // This follows Double.hashCode, so 0.0 and -0.0 hash differently while all NaNs hash
            // alike.
            return d.hashCode()
        }

        @JvmStatic
        fun interleave(longer: String, shorter: String): String {
            val diff = longer.length - shorter.length
            // The first string must be as long as the second or exactly one character longer. For
            // example, "ace" with "bd" gives "abcde", and "ab" with "cd" gives "acbd".
            require(diff in 0..1) { "Invalid input received" }

            val sb = StringBuilder(longer.length + shorter.length)

            for (i in longer.indices) {
                sb.append(longer[i])
                if (shorter.length > i) sb.append(shorter[i])
            }

            return sb.toString()
        }

        @JvmStatic
        fun toLongArray(a: Serializable?): LongArray? {
            // An IntArray is widened into a new array. A LongArray is returned as the same
            // instance, so writes to it reach the caller. Anything else, including null, gives
            // null.
            if (a is IntArray) {
                return LongArray(a.size) { a[it].toLong() }
            } else if (a is LongArray) {
                return a
            }
            return null
        }

        @JvmStatic
        fun checkNonNegative(count: Int, name: String) {
            require(count >= 0) { "$name cannot be negative but was: $count" }
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (e: RuntimeException) {
                    // Unchecked exceptions still propagate, and only checked ones from close are
                    // dropped.
                    throw e
                } catch (e: Exception) {
                    // checked exceptions on close are ignored
                }
            }
        }

        @JvmStatic
        fun bytesStartWith(bs: ByteArray, byteArray: ByteArray?): Boolean {
            // A null prefix never matches, while an empty prefix always does.
            if (byteArray == null) return false
            if (bs.size < byteArray.size) return false

            for (i in byteArray.indices) {
                if (bs[i] != byteArray[i]) return false
            }

            return true
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(inData: InputStream, outData: OutputStream) {
            val buf = ByteArray(8192)

            while (true) {
                // Only -1 ends the loop, so a read of 0 simply tries again. Neither stream is
                // flushed or closed here.
                val count = inData.read(buf)

                if (count == -1) {
                    return
                }

                outData.write(buf, 0, count)
            }
        }

        /**
         * Copies exactly [count] bytes, failing if the input delivers fewer.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun copyBytes(inStream: t1.b_2, outStream: t1.c_2, count: Int) {
            val buffer = ByteArray(8192)
            var count = count
            while (count > 0) {
                val maxRead = Math.min(count, buffer.size)
                val read = inStream.read(buffer, 0, maxRead)
                // Any short read fails immediately without retrying, and chunks copied before it
                // have already been written. A count of zero or less copies nothing.
                if (read != maxRead) {
                    throw IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.")
                }
                count -= read
                outStream.write(buffer, 0, read)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyAndCount(source: InputStream, out: OutputStream): Long {
            // The total is a Long so that streams over 2 GB are counted correctly.
            var count = 0L
            val buffer: ByteArray = ByteArray(8 * 1024)

            var bytes = source.read(buffer)

            while (bytes >= 0) {
                out.write(buffer, 0, bytes)
                count += bytes
                bytes = source.read(buffer)
            }

            return count
        }

        @JvmStatic
        fun formatDateWithYear(dateMs: Long, locale: Locale): String {
            return h0_2.b("yMMMd", locale).format(Date(dateMs))
        }

        @JvmStatic
        fun formatDateAdaptive(startDayUtcMillis: Long): String {
            val today = h0_2.f()
            val startDate = h0_2.g(null)
            startDate.setTimeInMillis(startDayUtcMillis)
            // The year is left out only when the date falls in the same calendar year as h0_2.f().
            return if (today.get(Calendar.YEAR) == startDate.get(Calendar.YEAR)) {
                formatShortDate(startDayUtcMillis, Locale.getDefault())
            } else {
                formatDateWithYear(startDayUtcMillis, Locale.getDefault())
            }
        }

        @JvmStatic
        fun formatShortDate(dateMs: Long, locale: Locale): String {
            return h0_2.b("MMMd", locale).format(Date(dateMs))
        }

        /**
         * Formats a date range for display; the year is left out where it is the current year.
         */
        @JvmStatic
        fun formatDateRange(startDate: Long?, endDate: Long?): y0.b_2 {
            if (startDate == null && endDate == null) {
                return y0.b_2(null, null)
            }

            if (startDate == null) {
                // Both-null returned above, so endDate is non-null here.
                return y0.b_2(null, formatDateAdaptive(endDate!!))
            }

            if (endDate == null) {
                return y0.b_2(formatDateAdaptive(startDate), null)
            }

            val today = h0_2.f()
            val startCal = h0_2.g(null)
            startCal.setTimeInMillis(startDate)
            val endCal = h0_2.g(null)
            endCal.setTimeInMillis(endDate)

            val startYear = startCal.get(Calendar.YEAR)
            val endYear = endCal.get(Calendar.YEAR)
            val todayYear = today.get(Calendar.YEAR)

            return if (startYear == endYear) {
                // Same year as today — omit year from both dates
                if (startYear == todayYear) {
                    val formattedStart =
                        formatShortDate(
                            startDate,
                            Locale.getDefault(),
                        )
                    val formattedEnd =
                        formatShortDate(
                            endDate,
                            Locale.getDefault(),
                        )
                    y0.b_2(formattedStart, formattedEnd)
                } else {
                    // Same year but not the current one — omit start year, show on end
                    val formattedStart =
                        formatShortDate(
                            startDate,
                            Locale.getDefault(),
                        )
                    val formattedEnd =
                        formatDateWithYear(
                            endDate,
                            Locale.getDefault(),
                        )
                    y0.b_2(formattedStart, formattedEnd)
                }
            } else {
                // Different years — show year on both
                val formattedStart =
                    formatDateWithYear(
                        startDate,
                        Locale.getDefault(),
                    )
                val formattedEnd =
                    formatDateWithYear(
                        endDate,
                        Locale.getDefault(),
                    )
                y0.b_2(formattedStart, formattedEnd)
            }
        }

        @JvmStatic
        fun randomUuid(): String {
            // The local is named UUID and shadows the class, so the factory call has to be fully
            // qualified.
            val UUID: UUID = java.util.UUID.randomUUID()
            return UUID.toString()
        }

        @JvmStatic
        fun loadClassOrNull(loader: ClassLoader, fqName: String): Class<*>? {
            try {
                // Passing false leaves the class uninitialized, so its static initializers do not
                // run. Only ClassNotFoundException maps to null, and linkage errors still
                // propagate.
                return Class.forName(fqName, false, loader)
            } catch (e: ClassNotFoundException) {
                return null
            }
        }

        @JvmStatic
        fun setAppClassLoader(bundle: Bundle?) {
            bundle?.classLoader = AppUtils::class.java.classLoader
        }

        @JvmStatic
        fun unparcelSafely(bundle: Bundle?): Bundle? {
            if (bundle == null) return null
            // The app class loader must be set before unparcelling, or app-defined Parcelables
            // cannot be resolved.
            setAppClassLoader(bundle)
            try {
                // isEmpty forces the lazy unparcel, so bad data surfaces here as a null return
                // instead of failing later on first access.
                bundle.isEmpty()
            } catch (e: BadParcelableException) {
                Log.e("MediaSessionCompat", "Could not unparcel the data.")
                return null
            }

            return bundle
        }

        @JvmStatic
        fun sendString(b: b6.g_2, body: String) {
            b.c(body)
        }

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun createWebViewProviderFactory(): InvocationHandler {
            // The class lives in the WebView provider package, so it is only visible through
            // WebView's own class loader.
            val reflectionUtil = Class.forName(
                "org.chromium.support_lib_glue.SupportLibReflectionUtil",
                false,
                WebView.getWebViewClassLoader()
            )

            // The method is static, so it is invoked with a null receiver.
            return reflectionUtil.getDeclaredMethod("createWebViewProviderFactory").invoke(null) as InvocationHandler
        }

        @JvmStatic
        fun jr.b_2.asNullable(): jr.b_2 {
            // Returned unchanged when a().b() holds, and wrapped in nr.z0_2 otherwise.
            if (this.a().b()) {
                return this
            }
            return nr.z0_2(this)
        }

        /**
         * Creates a list serializer for the given element serializer.
         */
        @JvmStatic
        fun listSerializer(elementSerializer: jr.b_2): nr.c_2 = nr.c_2(elementSerializer, 0)

        /**
         * Creates a map serializer for the given key and value serializers.
         */
        @JvmStatic
        fun mapSerializer(
            keySerializer: jr.b_2,
            valueSerializer: jr.b_2
        ): nr.g0_2 = nr.g0_2(keySerializer, valueSerializer, 1)

        @JvmStatic
        fun defaultRouteName(): String {
            val context: Context = MapApplication.instance
            val activityName = context.getString(R.string.name_and_save_dialog_activity)
            return formatWithDayAndPart(context, activityName)
        }

        @JvmStatic
        fun formatWithDayAndPart(context: Context, text: String): String {
            val day = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            // The hour bands are 5–10 morning, 11–13 lunch, 14–17 afternoon and 18–20 evening,
            // with 21–4 as night. For example, Tuesday at 12:30 gives "Tuesday <lunch> <text>".
            return when (hour) {
                in (5..10) -> "$day ${context.getString(R.string.morning)} $text"
                in (11..13) -> "$day ${context.getString(R.string.lunch)} $text"
                in (14..17) -> "$day ${context.getString(R.string.afternoon)} $text"
                in (18..20) -> "$day ${context.getString(R.string.evening)} $text"
                else -> "$day ${context.getString(R.string.night)} $text"
            }
        }

        @JvmStatic
        fun createRoute(locations: ArrayList<*>): Track {
            val route = Track()
            route.trackType = "route"
            route.setPoints(locations)
            route.startTime = System.currentTimeMillis()
            route.active = true
            route.color = MapApplication.instance.getTaskManager().getTrackStore()
            route.name =
                MapApplication.instance.getString(R.string.new_route_title) + " " + DateFormats.formatDateTime(
                    System.currentTimeMillis()
                )
            return route
        }

        @JvmStatic
        fun createRouteFromLine(geometry: LineString): Track {
            val points: List<Point> = geometry.coordinates()
            // createRoute takes an ArrayList, so the converted locations are copied into one.
            val latLngs = ArrayList(GeoUtils2.pointsToLocations(points))
            return createRoute(latLngs)
        }
    }
}
