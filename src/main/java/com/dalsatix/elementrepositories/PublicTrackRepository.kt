/*
 * Looks up a public track by guid, first in a five-entry LRU cache and then through a blocking GET
 * to the cloud object endpoint. A 200 reply is parsed into a GeoJSON envelope, initialized,
 * wrapped in an element model, and then cached. On an empty guid, an error or any other status, it
 * returns null and caches nothing, so a later call tries the request again.
 */
package com.dalsatix.elementrepositories

import android.util.LruCache
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.dalsatix.MapApplication
import com.dalsatix.elements.models.PublicTrackElementModel
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.dalsatix.locations.io.GeoJsonTrackEnvelope
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.LogUtil
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Response
import org.slf4j.Logger

@Singleton
class PublicTrackRepository @Inject constructor() {
    @Inject
    lateinit var app: Lazy<MapApplication>
    @Inject
    lateinit var httpUtils: HttpUtils

    /**
     * Keeps at most five models, and the least recently used one is evicted first.
     */
    val cache: LruCache<String, PublicTrackElementModel> = LruCache(5)
    /**
     * Built on first use, and it ignores JSON fields that the envelope does not declare.
     */
    private val objectMapper: kotlin.Lazy<ObjectMapper> = lazy {
        ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }

    fun getElementModelForTrackGuid(trackGuid: String?): PublicTrackElementModel? {
        if (trackGuid == null || trackGuid.isEmpty()) {
            return null
        }
        // A cache hit returns without any network request.
        val ret: PublicTrackElementModel? = cache.get(trackGuid)
        if (ret != null) {
            return ret
        }
        val response: Response?

        val objectEndpoint = GaiaCloudController.serverUrl("/api/objects/track/$trackGuid/")
        // execute runs the request on the calling thread and waits for the reply.
        response = try {
            val request = HttpUtils.jsonBuilder(objectEndpoint).get().build()
            val httpClient = httpUtils.httpClient
            httpClient.newCall(request).execute()
        } catch (e: Exception) {
            logger.error("Error querying for public track", e)
            // ret is null here, because a cache hit already returned above.
            return ret
        }
        try {
            if (response?.code() == 200) {
                val responseString = response.body()?.string()
                if (responseString != null) {
                    val envelope =
                        objectMapper.value.readValue<GeoJsonTrackEnvelope>(responseString)
                    envelope.initializeFromFeatures()
                    val elementModel =
                        PublicTrackElementModel(
                            envelope
                        )
                    cache.put(trackGuid, elementModel)
                    return elementModel
                }
            }
        } catch (e: Exception) {
            logger.error("Error querying for public track", e)
        } finally {
            // Runs on every path after the request, including the successful return, so each
            // response body is closed.
            response?.close()
        }
        return null
    }

    companion object {
        private val logger: Logger = LogUtil.getLogger(
            PublicTrackRepository::class.java
        )
    }
}
