/*
 * Stateless static helpers for stream copying, byte-prefix checks, string interleaving, LiveData
 * merging, Bundle unparceling, reflective class loading, and naming and building route Tracks.
 * Every helper sits on the companion with @JvmStatic, so Java callers reach them as
 * AppUtils.name(...). Most helpers read and keep no state; defaultRouteName reads the application
 * singleton and formatWithDayAndPart reads the device clock and locale.
 */
package app.util

import android.content.Context
import android.location.Location
import android.os.BadParcelableException
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.dalsatix.locations.Track
import app.ui2.FunctionObserver
import app.util3.DateFormats
import app.util3.GeometryUtils
import app.util3.LiveDataCombiner
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.dalsatix.mapviews.behaviors.RoutingMode
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.util.Calendar
import java.util.Locale
import java.util.UUID

/**
 * The kind field is stored per instance, but none of the companion helpers read it.
 */
class AppUtils(@JvmField val kind: Int) {

    companion object {

        const val MODE_PRIMARY = 0
        const val MODE_SECONDARY = 0
        const val MODE_TERTIARY = 0

        @JvmStatic
        fun hasSource(event: MotionEvent, source: Int): Boolean {
            // The source argument is treated as a bit mask, and every one of its bits must be set
            // on the event; for example, a mask of 0b0110 against an event source of 0b0010 gives
            // false.
            return event.source and source == source
        }

        @JvmStatic
        fun datastoreFile(context: Context, name: String): File {
            // Going through the application context gives every caller the same directory; for
            // example, name "settings" resolves to files/datastore/settings.preferences_pb.
            return File(context.applicationContext.filesDir, "datastore/$name.preferences_pb")
        }

        @JvmStatic
        fun mergeLiveData(a: LiveData<*>, liveData: LiveData<*>, block: (Any?, Any?) -> Any?): MediatorLiveData<Any?> {
            // The mediator emits whenever either source changes, and each source gets its own
            // observer whose combiner receives both sources, the result and a distinct index, 0
            // for a and 1 for liveData.
            val result = MediatorLiveData<Any?>()
            val firstCombiner = LiveDataCombiner(block, a, liveData, result, 0)
            result.addSource(a, FunctionObserver(firstCombiner))
            val secondCombiner = LiveDataCombiner(block, a, liveData, result, 1)
            result.addSource(liveData, FunctionObserver(secondCombiner))
            return result
        }

        @JvmStatic
        fun checkEntryNotNull(key: Any?, value: Any?) {
            // The key is checked first, so when both are null the key message is the one thrown.
            if (key == null) {
                throw NullPointerException("null key in entry: null=$value")
            } else if (value == null) {
                throw NullPointerException("null value in entry: $key=null")
            }
        }

        @JvmStatic
        fun doubleHashCode(d: Double): Int {
            return d.hashCode()
        }

        @JvmStatic
        fun interleave(longer: String, shorter: String): String {
            // The longer string must be the same length or exactly one character longer; for
            // example, "ace" and "bd" give "abcde", and "ab" and "cd" give "acbd".
            val diff = longer.length - shorter.length
            require(diff in 0..1) { "Invalid input received" }

            val sb = StringBuilder(longer.length + shorter.length)

            for (i in longer.indices) {
                sb.append(longer[i])
                // On the final pass of an odd-length pair, shorter has no character at i, so only
                // longer's character is appended.
                if (shorter.length > i) sb.append(shorter[i])
            }

            return sb.toString()
        }

        @JvmStatic
        fun toLongArray(a: Serializable?): LongArray? {
            // An IntArray is widened into a new LongArray, a LongArray comes back as the same
            // instance, and null or any other type gives null.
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
                    throw e
                } catch (e: Exception) {
                    // checked exceptions on close are ignored
                }
            }
        }

        @JvmStatic
        fun bytesStartWith(bs: ByteArray, byteArray: ByteArray?): Boolean {
            // A null prefix gives false, and an empty prefix gives true; for example, [1,2,3]
            // starts with [1,2].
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
                // The loop ends only at end of stream, a zero-byte read simply loops again, and
                // neither stream is flushed or closed here.
                val count = inData.read(buf)

                if (count == -1) {
                    return
                }

                outData.write(buf, 0, count)
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyAndCount(source: InputStream, out: OutputStream): Long {
            // Summing into a Long keeps the total correct past Int.MAX_VALUE bytes.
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
        fun randomUuid(): String {
            val UUID: UUID = java.util.UUID.randomUUID()
            return UUID.toString()
        }

        @JvmStatic
        fun loadClassOrNull(loader: ClassLoader, fqName: String): Class<*>? {
            try {
                // Passing false for initialize means the class is located without running its
                // static initializers.
                return Class.forName(fqName, false, loader)
            } catch (e: ClassNotFoundException) {
                return null
            }
        }

        @JvmStatic
        fun setAppClassLoader(bundle: Bundle?) {
            // Using the loader that loaded AppUtils lets the Bundle find the app's own Parcelable
            // classes when it unparcels.
            bundle?.classLoader = AppUtils::class.java.classLoader
        }

        @JvmStatic
        fun unparcelSafely(bundle: Bundle?): Bundle? {
            if (bundle == null) return null
            setAppClassLoader(bundle)
            try {
                // Calling isEmpty forces the Bundle to unparcel, so a bad payload fails here and
                // the method returns null instead of the failure surfacing on a later get.
                bundle.isEmpty()
            } catch (e: BadParcelableException) {
                Log.e("MediaSessionCompat", "Could not unparcel the data.")
                return null
            }

            return bundle
        }

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun createWebViewProviderFactory(): InvocationHandler {
            // The class lives in the WebView provider package, so it must be looked up through the
            // WebView class loader rather than the app's.
            val reflectionUtil = Class.forName(
                "org.chromium.support_lib_glue.SupportLibReflectionUtil",
                false,
                WebView.getWebViewClassLoader()
            )

            // The static no-argument factory is invoked with a null receiver, and a result that is
            // not an InvocationHandler fails the cast.
            return reflectionUtil.getDeclaredMethod("createWebViewProviderFactory").invoke(null) as InvocationHandler
        }

        @JvmStatic
        fun defaultRouteName(): String {
            // This depends on the MapApplication instance already being set.
            val context: Context = MapApplication.instance
            val activityName = context.getString(R.string.name_and_save_dialog_activity)
            return formatWithDayAndPart(context, activityName)
        }

        @JvmStatic
        fun formatWithDayAndPart(context: Context, text: String): String {
            val day = Calendar.getInstance().getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            // The hour uses the 24-hour clock, so 12 gives the lunch label, and both 21 and 4 fall
            // through to night.
            return when (hour) {
                in (5..10) -> "$day ${context.getString(R.string.morning)} $text"
                in (11..13) -> "$day ${context.getString(R.string.lunch)} $text"
                in (14..17) -> "$day ${context.getString(R.string.afternoon)} $text"
                in (18..20) -> "$day ${context.getString(R.string.evening)} $text"
                else -> "$day ${context.getString(R.string.night)} $text"
            }
        }

        /** New tracks start in the mode Track.getRoutingMode reports for a track without one. */
        @JvmStatic
        fun currentRoutingMode(): String = RoutingMode.POINT_TO_POINT.toString()

        @JvmStatic
        fun createRoute(locations: ArrayList<Location>): Track = Track.createRoute(locations)

        @JvmStatic
        fun createRouteFromLine(geometry: LineString): Track {
            // GeoJSON coordinates are converted to Locations before the route Track is built from
            // them.
            val points: List<Point> = geometry.coordinates()
            val latLngs = GeometryUtils.toLocations(points)
            return createRoute(latLngs)
        }
    }
}
