/*
 * Refreshes the map sources file over HTTP and reloads it. update first loads the current sources,
 * then sends a conditional GET. On a 200 response it overwrites the downloaded file, stores the
 * Last-Modified header and reloads. A 304 response is only logged.
 */
package unnamed

import com.dalsatix.maps.MapSourceController
import com.dalsatix.subscription.EndPoint
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.IOUtils
import java.io.FileOutputStream
import java.net.SocketTimeoutException

/**
 * Downloads the map sources file from the server and reloads the sources.
 */
class MapSourcesUpdater(
    private val controller: MapSourceController,
) {
    fun update() {
        // Loads what is already on disk, so sources are available even if the request fails.
        controller.loadSources()

        // The boolean is appended as the text true or false.
        val url =
            EndPoint.gaiaGpsUrl(
                "/api/mapsources/v2/examplemaps-ng-2019/?nonPublicSources=" +
                    controller.settingsController.getBoolean(controller.settingsKeys.KEY_CAN_ACCESS_NON_PUBLIC_SOURCES, false),
            )

        try {
            val requestBuilder = HttpUtils.jsonBuilder(url).get()

            val lastModifiedFromPreferences =
                controller.settingsController
                    .getString(controller.settingsKeys.KEY_LAST_MAPSOURCES_UPDATE, null)
                    ?.takeIf { it.isNotEmpty() }
            // A missing or empty stored value sends an unconditional request, which gets a full
            // download.
            if (lastModifiedFromPreferences != null) {
                requestBuilder.addHeader("If-Modified-Since", lastModifiedFromPreferences)
            }

            controller.httpUtils.httpClient.newCall(requestBuilder.build()).execute().use { response ->
                if (response.code == 200) {
                    // With no body, the file is left as it was, but the header is still stored and
                    // the sources are reloaded.
                    response.body?.use { body ->
                        body.byteStream().use { input ->
                            FileOutputStream(controller.getDownloadedSourcesFile(), false).use { fileOuputStream ->
                                IOUtils.writeStreamToStream(input, fileOuputStream)
                            }
                        }
                    }

                    response.header("Last-Modified")?.takeIf { it.isNotEmpty() }?.let {
                        controller.settingsController.putString(
                            controller.settingsKeys.KEY_LAST_MAPSOURCES_UPDATE,
                            it,
                        )
                    }

                    controller.loadSources()
                } else if (response.code == 304) {
                    MapSourceController.logger.info("Skipping mapsources.json update, not modified.")
                }
            }
        } catch (ste: SocketTimeoutException) {
            StringHelpers.logError("Timeout when requesting map sources from ", url, MapSourceController.logger)
        } catch (e: Exception) {
            MapSourceController.logger.error("Error requesting map sources from server", e)
        }
        // Reached after success and after any caught Exception, so the flag is cleared in all of
        // those cases.
        controller.updatingMapSourceDataFromServer = false
    }
}
