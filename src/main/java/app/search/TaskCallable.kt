/*
 * Runs one of four background jobs chosen by tag, with first and second acting as its two
 * arguments whose types depend on that tag. Tag 0 runs a search provider. Tag 1 builds a discover
 * URL from filter ranges, fetches it and parses the results. Tag 2 passes an intent to the app's
 * messaging event service and returns a status code. Any other tag writes storage content to a
 * private file. The casts throw ClassCastException if the arguments do not match the tag, and the
 * result is a list, an Int or null depending on the branch.
 */
package app.search

import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import app.storage.StorageContent
import app.storage.StorageWriter
import app.trails.Difficulty
import app.util3.GeoUtils
import app.util3.RequestFactory
import app.web.BundleUtils
import com.fasterxml.jackson.databind.JsonNode
import com.google.firebase.messaging.a0_2
import com.google.firebase.messaging.q_2
import com.dalsatix.activities.search.models.DiscoverOptionsModel
import com.dalsatix.activities.search.models.SearchOptionsModel
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.search.models.GaiaCloudSearchResultModel
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.ArrayDeque
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException

class TaskCallable(
    private val tag: Int,
    private val first: Any?,
    private val second: Any?
) : Callable<Any?> {
    @Throws(IOException::class)
    override fun call(): Any? {
        when (tag) {
            0 -> {
                val provider = first as SearchProvider
                val model = second as SearchOptionsModel
                return provider.search(model)
            }
            1 -> {
                val instance = first as CurrentLocationProvider
                val model = second as DiscoverOptionsModel
                // The JSON mapper and HTTP client both come from the providers object held by the
                // CurrentLocationProvider argument.
                val searchClient = instance.providers
                val objectMapper = searchClient.objectMapper
                val logger = DiscoverSearchClient.logger
                // This shared empty list is the result for both a non-200 status and a caught
                // exception.
                val results: List<GaiaCloudSearchResultModel> = emptyList()
                val builder: Uri.Builder = Uri.parse(BundleUtils.buildUrl("api/search/discover")).buildUpon()
                val resultTypeNames =
                    model.activities.map { t -> t.resultType }
                builder.appendQueryParameter("result_types", TextUtils.join(",", resultTypeNames))
                // A location set on the model wins; only when it is null is the current location
                // for model.source used.
                val location: Location? = model.location ?: CurrentLocationProvider.getCurrentLocation(
                    model.source,
                )
                if (location != null && GeoUtils.isValidLocation(location)) {
                    // Coordinates use two decimals here, e.g. 47.6062 becomes "47.61", finer than
                    // the one decimal used by the autocomplete search.
                    builder.appendQueryParameter(
                        "lat",
                        java.lang.String.format(
                            Locale.US,
                            "%.2f",
                            location.latitude,
                        ),
                    )
                    builder.appendQueryParameter(
                        "lon",
                        java.lang.String.format(
                            Locale.US,
                            "%.2f",
                            location.longitude,
                        ),
                    )
                }
                // The difficulty range holds enum ordinals
                val difficultyRange = model.difficulty
                // toInt truncates the float bound, and an ordinal that matches no Difficulty gives
                // null, so that bound is left out of the query instead of failing.
                val lowerOrdinal = difficultyRange.lower.toInt()
                val minDifficulty = Difficulty.values().firstOrNull { it.ordinal == lowerOrdinal }
                val upperOrdinal = difficultyRange.upper.toInt()
                val maxDifficulty = Difficulty.values().firstOrNull { it.ordinal == upperOrdinal }
                if (minDifficulty != null) {
                    // The server gets each enum's value field, not its ordinal, e.g. lower bound
                    // 1.0 picks the second constant and sends whatever its value is.
                    builder.appendQueryParameter("min_difficulty", minDifficulty.value.toString())
                }
                if (maxDifficulty != null) {
                    builder.appendQueryParameter("max_difficulty", maxDifficulty.value.toString())
                }
                val lengthRange = model.length
                val minLength = lengthRange.lower
                val maxLength = lengthRange.upper
                // A lower bound of zero means no minimum and an upper bound of Float.MAX_VALUE
                // means no maximum; only narrowed bounds become parameters.
                if (minLength.toFloat() > 0.0f) {
                    builder.appendQueryParameter(
                        "min_length",
                        java.lang.String.format(
                            Locale.US,
                            "%.0f",
                            lengthRange.lower,
                        ),
                    )
                }
                if (maxLength.toFloat() < Float.MAX_VALUE) {
                    builder.appendQueryParameter(
                        "max_length",
                        java.lang.String.format(
                            Locale.US,
                            "%.0f",
                            maxLength,
                        ),
                    )
                }
                val ascentRange = model.ascent
                val minAscent = ascentRange.lower
                val maxAscent = ascentRange.upper
                if (minAscent.toFloat() > 0.0f) {
                    builder.appendQueryParameter(
                        "min_ascent",
                        java.lang.String.format(
                            Locale.US,
                            "%.0f",
                            ascentRange.lower,
                        ),
                    )
                }
                if (maxAscent.toFloat() < Float.MAX_VALUE) {
                    builder.appendQueryParameter(
                        "max_ascent",
                        java.lang.String.format(
                            Locale.US,
                            "%.0f",
                            maxAscent,
                        ),
                    )
                }
                val minStars = model.minStars
                // Zero means no star filter; otherwise the value is rounded, e.g. 3.5 is sent as
                // "4".
                if (minStars > 0.0f) {
                    builder.appendQueryParameter(
                        "min_stars",
                        java.lang.String.format(
                            Locale.US,
                            "%.0f",
                            minStars,
                        ),
                    )
                }
                val url: String = builder.build().toString()
                return try {
                    val req: Request =
                        RequestFactory.newJsonRequestBuilder(url)
                            .get()
                            .build()
                    // execute blocks this worker thread until the response arrives.
                    val response: Response = searchClient.httpUtils.getHttpClient().newCall(req).execute()
                    response.use {
                        if (response.code == 200) {
                            val rootNode: JsonNode = objectMapper.readTree(response.body?.byteStream())
                            val resultsNode: JsonNode = rootNode.get("results")
                            val models =
                                ArrayList<GaiaCloudSearchResultModel>()
                            if (resultsNode.isArray()) {
                                for (n in resultsNode) {
                                    // There is no per-item try here, so one entry that fails to
                                    // parse fails the whole request, which the catch below turns
                                    // into the empty list.
                                    val resultModel =
                                        objectMapper.treeToValue(n, GaiaCloudSearchResultModel::class.java)
                                    // Every discover result gets the trailhead icon whatever its
                                    // subtype.
                                    resultModel?.setIconResourceId(R.drawable.ic_location_trailhead)
                                    if (resultModel != null) {
                                        models.add(resultModel)
                                    }
                                }
                            }
                            models
                        } else {
                            logger
                                .error(
                                    "Bad response code from search request:" +
                                            response.code,
                                )
                            results
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: java.lang.Exception) {
                    logger.error("Error fetching search results", e)
                    results
                }
            }
            2 -> {
                val context = first as Context
                val intent = second as Intent
                val serviceStarter = q_2.e()
                Log.isLoggable("FirebaseMessaging", Log.DEBUG)
                (serviceStarter.d as ArrayDeque<Intent>).offer(intent)
                val serviceIntent = Intent("com.google.firebase.MESSAGING_EVENT")
                // The implicit MESSAGING_EVENT intent is limited to this app's own package.
                serviceIntent.setPackage(context.getPackageName())
                // Resolve the messaging service class once and cache it
                val className: String? = synchronized(serviceStarter) {
                    val cachedName = serviceStarter.a as String?
                    if (cachedName != null) {
                        cachedName
                    } else {
                        val serviceInfo =
                            context.getPackageManager().resolveService(serviceIntent, 0)?.serviceInfo
                        if (serviceInfo == null) {
                            Log.e(
                                "FirebaseMessaging",
                                "Failed to resolve target intent service, skipping classname enforcement",
                            )
                            // Nothing is cached when resolution fails, so the next call tries to
                            // resolve the service again.
                            null
                        } else if (context.getPackageName() == serviceInfo.packageName &&
                            serviceInfo.name != null
                        ) {
                            // A leading dot marks a name relative to the package, e.g. package
                            // "com.example" with ".MsgService" is cached as
                            // "com.example.MsgService".
                            if (serviceInfo.name.startsWith(".")) {
                                serviceStarter.a = context.getPackageName() + serviceInfo.name
                            } else {
                                serviceStarter.a = serviceInfo.name
                            }
                            serviceStarter.a as String?
                        } else {
                            Log.e(
                                "FirebaseMessaging",
                                "Error resolving target intent service, skipping classname enforcement. Resolved service was: " +
                                        serviceInfo.packageName + "/" + serviceInfo.name,
                            )
                            null
                        }
                    }
                }
                if (className != null) {
                    Log.isLoggable("FirebaseMessaging", Log.DEBUG)
                    serviceIntent.setClassName(context.getPackageName(), className)
                }
                return try {
                    // Either branch yields the started ComponentName, or null when no service
                    // matched the intent.
                    val component = if (serviceStarter.h(context)) {
                        a0_2.c(context, serviceIntent)
                    } else {
                        context.startService(serviceIntent)
                    }
                    if (component == null) {
                        Log.e(
                            "FirebaseMessaging",
                            "Error while delivering the message: ServiceIntent not found.",
                        )
                        // Status codes returned: -1 when delivery started, 404 when no service was
                        // found, 401 on SecurityException and 402 on IllegalStateException.
                        404
                    } else -1
                } catch (e: SecurityException) {
                    Log.e(
                        "FirebaseMessaging", "Error while delivering the message to the serviceIntent",
                        e,
                    )
                    401
                } catch (e: IllegalStateException) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: $e")
                    402
                }
            }
            else -> {
                val storageWriter = first as StorageWriter
                val storageContent = second as StorageContent
                val fileStore = storageWriter.fileStore
                // Locking the file store serialises writers so two tasks cannot interleave bytes
                // in the same file.
                synchronized(fileStore) {
                    // MODE_PRIVATE replaces the file's previous contents on each write, so the
                    // file holds only the latest value as UTF-8 text.
                    val fos = fileStore.context
                        .openFileOutput(fileStore.fileName, Context.MODE_PRIVATE)
                    // The finally block closes the stream even if write throws; the IOException
                    // still reaches the caller, as call declares.
                    try {
                        fos.write(storageContent.value.toString().toByteArray(Charsets.UTF_8))
                    } finally {
                        fos.close()
                    }
                }
                return null
            }
        }
    }
}
