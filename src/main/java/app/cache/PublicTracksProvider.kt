/*
 * Provides the map overlay for public tracks: it names the two layer ids it owns, claims taps on
 * features from those layers that carry a non-empty id, and turns such features into display names
 * and PublicTrackElementModel instances. create reads the enabled flag from settings, start
 * registers this provider with the MapInteractionController through trimAll, and stop unregisters
 * it through clearAll before the superclass stop runs. getSourceName returns a source name only
 * while enabled, and refresh attaches one style-load listener per host, tracked in a weak set.
 */
package app.cache

import app.linedraw.FeatureHandling
import app.linedraw.MapInteractionController
import app.search.LayerType
import app.search.MarkerCategory
import app.ui2.ConsumerCallbackDispatcher
import com.mapbox.geojson.Feature
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.Style
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.PublicTrackElementModel
import java.util.Collections
import java.util.WeakHashMap
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class PublicTracksProvider : SettingsBoundOverlay(), CacheClearable{

    @Inject
    lateinit var app: MapApplication
    @Inject
    lateinit var mapInteractionController: MapInteractionController

    /**
     * Called from start after super.start, so the tap handler is added each time the overlay
     * starts.
     */
    override fun trimAll() {
        mapInteractionController.addHandler(this)
    }

    override fun stop(style: Style) {
        // The handler is removed before the superclass stop runs.
        clearAll()
        super.stop(style)
    }

    companion object {
        private val LOG: Logger =
            LoggerFactory.getLogger(PublicTracksProvider::class.java)
    }

    override fun clearAll() {
        mapInteractionController.removeHandler(this)
    }

    /**
     * getInteractionPriority compares against these same two literals, so a rename must change
     * both places.
     */
    override val layerIds: Set<String> = setOf("publictracks__publictracks.line", "publictracks__publictracks.case")
    /**
     * Returned as preferenceCategory; the same string also appears literally in create and
     * getMarkerCategories.
     */
    private val enabledKey = "publictrack-data-provider.enabled"
    /**
     * Value handed out by getTileScale.
     */
    private val lineWidth = .3f

    /**
     * Returned as preferenceKey.
     */
    private val dataType = "public_tracks"

    /**
     * Backed by a WeakHashMap, so entries vanish once a host is garbage collected, and add returns
     * false for a host already present, which refresh uses to skip it.
     */
    private val listenedHosts: MutableSet<Any?> = Collections.newSetFromMap(WeakHashMap<Any?, Boolean>())

    override fun getTileScale() = lineWidth

    override fun getInteractionPriority(feature: Feature): FeatureHandling {
        // Both checks must pass: a feature with id "42" whose layerId property is the ".case"
        // layer gets HANDLED_HIGH_PRIORITY, while the same feature with an empty id gets
        // NOT_HANDLED whatever its layer.
        return if (feature.hasProperty("id") && !feature.getStringProperty("id").isNullOrEmpty()) {
            val id = feature.getStringProperty("MapInteractionController::layerId")
            if (id == "publictracks__publictracks.line" || id == "publictracks__publictracks.case")
                    FeatureHandling.HANDLED_HIGH_PRIORITY
                else FeatureHandling.NOT_HANDLED
            } else {
                FeatureHandling.NOT_HANDLED
            }
    }

    override fun getFeatureName(feature: Feature): String {
        return if (feature.hasProperty("name")
            && !feature.getStringProperty("name").isNullOrEmpty()
        ) {
            // The condition above has already ruled out null, so the !! cannot throw here.
            feature.getStringProperty("name")!!
        } else {
            // Fallback label puts the singular form (quantity 1) of the element type name into
            // map_unnamed_object.
            app.getString(
                R.string.map_unnamed_object,
                app.resources.getQuantityString(
                    R.plurals.element_type_public_tracks,
                    1
                )
            )
        }
    }

    override suspend fun buildElementModel(feature: Feature): PublicTrackElementModel? {
        val id = feature.getStringProperty("id")
        // A feature without an id, or with an empty one, yields no element model.
        return if (id.isNullOrEmpty()) {
            null
        } else {
            PublicTrackElementModel(
                trackId = id,
                trackName = feature.getStringProperty("name"),
                elementName = app.resources.getQuantityString(R.plurals.element_type_public_tracks, 1)
            )
        }
    }

    /**
     * One category bound to the same enabled preference, off by default.
     */
    override fun getMarkerCategories(): List<MarkerCategory> {
        return listOf(
            MarkerCategory(
                LayerType.PUBLIC_TRACKS,
                "publictrack-data-provider.enabled",
                false
            )
        )
    }

    override fun create() {
        super.create()

        // The default of false matches isVisibleByDefault.
        enabled = settingsController.getBoolean("publictrack-data-provider.enabled", false)
    }

    override fun start(style: Style) {
        super.start(style)
        trimAll()
    }

    override val preferenceCategory: String
        get() = enabledKey

    override val preferenceKey: String
        get() = dataType

    override fun isVisibleByDefault(): Boolean {
        return false
    }

    override fun invalidateRegion() {
    }

    override fun queryTile(tileId: CanonicalTileID): List<Any> {
        return ArrayList()
    }

    override fun getLayerId(): String? {
        return null
    }

    override fun getSourceName(): String? {
        // A disabled overlay reports no source name.
        return if (enabled) {
            "publictracks"
        } else {
            null
        }
    }

    /**
     * Adds one listener to each host not yet listened to. Each listener calls invalidateRegion on
     * STYLE_LOADED.
     */
    override fun refresh() {
        // A host is recorded in listenedHosts by the add call before its listener is attached.
        mainMapProvider.hosts.forEach { host ->
            if (!listenedHosts.add(host)) return@forEach
            host.addListener(ConsumerCallbackDispatcher{ event ->
                if (event.type == MapEvents.STYLE_LOADED) {
                    invalidateRegion()
                }
            })
        }
    }
}
