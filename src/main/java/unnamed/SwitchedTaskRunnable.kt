/*
 * Runs one small task chosen by kind, casting target and argument to the types that kind expects.
 * A mismatch throws ClassCastException from run. The tasks deliver a typeface to a font callback,
 * rethrow a fragment strict-mode violation, import a map file into MainActivity from a picker
 * result, a File or a content URI, and log weather analytics events. Import errors in kinds 25 and
 * 27 post a MainActivityRunnable to the main thread and go to LogUtil.crashLibrary.
 */
package unnamed

import android.content.Intent
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.WeatherDetailsFragment
import com.dalsatix.util.LogUtil
import com.dalsatix.weather.WeatherForecastData
import java.io.File
import java.io.FileInputStream
import ly.iterative.itly.FetchWeather
import ly.iterative.itly.Itly

class SwitchedTaskRunnable(@JvmField val kind: Int,
                                      @JvmField val target: Any?,
                                      @JvmField val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            // Kinds 0 to 2, 4 to 7 and 9 to 24 were lambdas of libraries (trusted web activity,
            // motion layout, fragment effects and strict mode, lifecycle dispatch, Room
            // invalidation and transactions, window area and embedding, Amplitude's event explorer,
            // the transport job scheduler) on their internal, private or obfuscated members, which
            // no served artifact has and no app code makes; they are cut, as the other merged
            // library lambdas were.
            3 -> {
                val fontCallback = target as ResourcesCompat.FontCallback

                val typeface = argument as Typeface
                fontCallback.onFontRetrieved(typeface)
            }
            8 -> {
                val fragmentName = target as String?
                val violation = argument as Violation
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                // The violation is thrown out of run, so whichever thread executes this task gets
                // it as an exception after it is logged.
                throw violation
            }
            25 -> {
                val activity = target as MainActivity

                val resultIntent = argument as Intent?

                val data = resultIntent?.data
                // Both a null intent and an intent without data reach this branch, which logs and
                // posts MainActivityRunnable kind 1.
                if (data == null) {
                    MainActivity.logger.error("No URI returned from Storage Access Framework")
                    activity.app.runOnMainThread(MainActivityRunnable(1, activity))
                } else {
                    val mapFileImporter = activity.fileImporter.get()

                    // Stays null when the query fails or yields no cursor, no row or no
                    // DISPLAY_NAME column; the import below still runs with a null name.
                    var displayName: String? = null
                    try {
                        activity.contentResolver!!.query(data, null, null, null, null)?.use {
                            if (it.moveToNext()) {
                                val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                if (nameIndex >= 0) {
                                    displayName = it.getString(nameIndex)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // A failed name query is reported but does not stop the import attempt
                        // that follows.
                        activity.app.runOnMainThread(MainActivityRunnable(2, activity))
                        LogUtil.crashLibrary(e)
                    }

                    try {
                        // use closes the stream whether importFile returns or throws, and an
                        // exception here posts kind 3 instead.
                        activity.app.getContentResolver()!!.openInputStream(data).use { `in` -> mapFileImporter.importFile(displayName, `in`) }
                    } catch (e: Exception) {
                        activity.app.runOnMainThread(MainActivityRunnable(3, activity))
                        LogUtil.crashLibrary(e)
                    }
                }
            }
            26 -> {
                val activity = target as MainActivity

                val file = argument as File

                val mapFileImporter = activity.fileImporter.get()
                try {
                    // The File's own name serves as the display name, and unlike kinds 25 and 27
                    // no MainActivityRunnable is posted on failure.
                    FileInputStream(file).use { fileInput -> mapFileImporter.importFile(file.name, fileInput) }
                } catch (e: Exception) {
                    // import failures are ignored here
                }
            }
            27 -> {
                val activity = target as MainActivity

                val uri = argument as Uri

                try {
                    val fileUri = uri
                    // Only DISPLAY_NAME is requested. The URI's last path segment is the fallback
                    // when the cursor is null or empty or the column index is negative.
                    val cursor = activity.contentResolver!!.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    var filename: String?
                    if (cursor != null) {
                        try {
                            val hasRow = cursor.moveToFirst()
                            // Only one column is projected, so column 0 is DISPLAY_NAME. For
                            // example, an empty cursor on a URI ending in /maps/trail.gpx gives
                            // the filename trail.gpx.
                            val nameIndex = if (hasRow) cursor.getColumnIndex(cursor.getColumnNames().get(0)) else -1
                            filename = if (nameIndex >= 0) {
                                cursor.getString(nameIndex)
                            } else {
                                fileUri.getLastPathSegment()
                            }
                        } finally {
                            // Runs even if getString throws, so the cursor is closed before the
                            // outer catch posts kind 4.
                            cursor.close()
                        }
                    } else {
                        filename = fileUri.getLastPathSegment()
                    }
                    // May be null when the resolver knows no type; it goes unchanged into the
                    // three-argument importFile along with the name.
                    val mimeType = activity.contentResolver!!.getType(fileUri)
                    val mapFileImporter = activity.fileImporter.get()
                    activity.contentResolver!!.openInputStream(uri).use { `in` -> mapFileImporter.importFile(filename, mimeType, `in`) }
                } catch (e: Exception) {
                    // Posts kind 4 through the MapApplication singleton, not through activity.app
                    // as kind 25 does.
                    MapApplication.getInstance().runOnMainThread(MainActivityRunnable(4, activity))
                    LogUtil.crashLibrary(e)
                }
            }
            28 -> {
                val link = target as String
                val fragment = argument as WeatherDetailsFragment

                val providerName = fragment.viewModel.providerName.value
                // A null provider name from the view model is sent as the fixed label
                // OpenSnow/OpenSummit.
                Itly.clickWeatherExternalLink(link, providerName ?: "OpenSnow/OpenSummit")
            }
            else -> {
                // Every kind not listed lands here. The first event flag is true only when target
                // holds forecast data, and the location supplies the latitude and longitude.
                val forecastData = target as WeatherForecastData?
                val location = argument as Location
                Itly.fetchWeather(forecastData != null,
                    FetchWeather.WeatherRequestType.FORECAST,
                    location.latitude,
                    location.longitude)
            }
        }
    }
}
