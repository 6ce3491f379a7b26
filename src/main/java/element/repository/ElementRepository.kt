/*
 * Fetches one public element from the server, either by object id and type or by public-link id,
 * and builds a folder, track or waypoint model from the JSON reply. Both lookups return null for a
 * null or empty id and check a shared five-entry LRU cache before making a request. Each HTTP call
 * runs synchronously on the calling thread, which Android does not allow on the main thread. A
 * non-200 reply, an unknown type or a missing body leaves the model null, and exceptions are
 * logged. Only the object-id lookup writes to the cache.
 */
package element.repository

import android.util.LruCache
import com.dalsatix.util.HttpUtils
import app.util3.RequestFactory
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.convertValue
import com.fasterxml.jackson.module.kotlin.readValue
import com.mapbox.geojson.Feature
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.PublicFolderElementModel
import com.dalsatix.elements.models.PublicTrackElementModel
import com.dalsatix.elements.models.PublicWaypointElementModel
import com.dalsatix.locations.io.GeoJsonFolderEnvelope
import com.dalsatix.locations.io.GeoJsonItemEnvelope
import com.dalsatix.locations.io.GeoJsonTrackEnvelope
import com.dalsatix.locations.io.GeoJsonWaypoint
import org.slf4j.LoggerFactory
import com.dalsatix.subscription.EndPoint

class ElementRepository(private val objectMapper: ObjectMapper, private val httpUtils: HttpUtils) {

    /**
     * The key is the id string alone, so the same id asked for under another type or key gets the
     * cached model.
     */
    private val cache = LruCache<String, ElementModel>(5)

    companion object {
        private val LOG = LoggerFactory.getLogger(ElementRepository::class.java)
    }

    /**
     * Returns a cached model or a newly fetched one. The type string picks the model class, and
     * key, when given, is sent as a publickey query parameter.
     */
    fun getElementModelForObjectId(id: String?, objectType: String, key: String?): ElementModel? {
        if(id.isNullOrEmpty()) {
            return null
        }
        var model = cache[id]
        if(model != null) {
            return model
        }

        // For type "track", id "abc" and key "k", the path becomes
        // /api/objects/track/abc/?publickey=k.
        val publicKeyAddendum = if(key != null) "?publickey=$key" else ""
        val url =
            EndPoint.gaiaGpsUrl("/api/objects/${objectType}/${id}/${publicKeyAddendum}")

        try {
            val request = RequestFactory.newJsonRequestBuilder(url).get().build()
            httpUtils.httpClient.newCall(request).execute().use { response ->
                if (response.code == 200) {
                    response.body?.string()?.let { responseString ->
                        val envelope = objectMapper.readValue<GeoJsonItemEnvelope>(responseString)
                        // Types other than the five listed leave model null, so nothing is cached.
                        when(objectType) {
                            "folder" ->
                                model = PublicFolderElementModel(GeoJsonFolderEnvelope(envelope), null)
                            "track", "route", "area" ->
                                model = PublicTrackElementModel(GeoJsonTrackEnvelope(envelope))
                            "waypoint" ->
                                Feature.fromJson(responseString).properties()?.toString()?.let { properties ->
                                    model = PublicWaypointElementModel(
                                        objectMapper.readValue<GeoJsonWaypoint>(properties)
                                    )
                                }
                        }
                        // The model is cached only once a known type has been built from a 200
                        // reply.
                        model?.let{ cache.put(id, it)}
                    }
                }
            }
        } catch (ex: Exception) {
            LOG.error("Error querying for public object with id ${id} and type ${objectType}", ex)
            // Returns model as it stood when the exception was thrown, which is null if the
            // reading or parsing failed.
            return model
        }
        return model
    }


    /**
     * Fetch a public link response from the server and convert to a model object.
     */
    fun getElementModelForPublicLinkGuid(id: String?): ElementModel? {
        // Unlike the object-id lookup, this reads the shared cache but stores nothing in it, so a
        // hit can only come from a model cached by getElementModelForObjectId under the same
        // string.
        if(id.isNullOrEmpty()) {
            return null
        }

        var model = cache[id]
        if(model != null) {
            return model
        }

        val url = EndPoint.gaiaGpsUrl("/api/public/${id}/")
        try {
            val request = RequestFactory.newJsonRequestBuilder(url).get().build()
            httpUtils.httpClient.newCall(request).execute().use { response ->
                if (response.code == 200) {
                    response.body?.let {body ->
                        body.string()?.let { responseString ->
                            val dto = objectMapper.readTree(responseString)
                            // A reply without a "type" field yields null. A missing "data" field
                            // throws at the !!, and the catch below turns that into null.
                            dto.get("type")?.let { type ->
                                val data = dto.get("data")!!
                                val envelope = objectMapper.convertValue<GeoJsonItemEnvelope>(data)
                                // Only "track", "waypoint" and "folder" are recognised here;
                                // "route" and "area" give null. Each branch attaches the
                                // public-link id to its model in its own way.
                                when (type.textValue()) {
                                    "track" ->
                                        model = PublicTrackElementModel(
                                            GeoJsonTrackEnvelope(envelope)
                                        ).apply { notes2 = id }
                                    "waypoint" ->
                                        model = PublicWaypointElementModel(
                                            objectMapper.convertValue<GeoJsonWaypoint>(data.get("properties")!!)
                                        ).apply {
                                            url2 = id
                                        }
                                    "folder" -> {
                                        model = PublicFolderElementModel(
                                            GeoJsonFolderEnvelope(envelope), id
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            LOG.error("Error querying for object from public link", ex)
            // Any failure returns null, even if a model had already been built.
            return null
        }
        return model
    }
}
