package com.dalsatix.analytics

import android.app.Application
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import com.dalsatix.analytics.propertygroups.UserProperties
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.util.DeviceUtils
import com.dalsatix.util.PriceUtils
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import org.json.JSONObject
import org.slf4j.LoggerFactory

/**
 * Sends screens, events and the user's identity to Amplitude. The client is fetched on first use.
 */
@Singleton
class AnalyticsController @Inject constructor(
    private val amplitudeClientProvider: Provider<AmplitudeClient>,
    val application: Application,
    val deviceUtils: DeviceUtils,
    val priceUtils: PriceUtils,
    val settingsController: SettingsController,
    val settingsKeys: SettingsKeys,
    val userProperties: UserProperties,
) {

    /** Events of the tracking plan that callers name by constant. */
    enum class ItlyEvent(val eventName: String) {
        TURN_BY_TURN_LAYERS_SELECTED("Turn By Turn Layers Selected"),
        TURN_BY_TURN_STEPS_VIEWED("Turn By Turn Steps Viewed"),
        TURN_BY_TURN_WAYPOINT_CHOSEN("Turn By Turn Waypoint Chosen"),
    }

    private val log = LoggerFactory.getLogger(AnalyticsController::class.java)

    private val amplitudeClient: AmplitudeClient by lazy { amplitudeClientProvider.get() }

    /** Runs a tracking-plan call. */
    fun track(event: Runnable) {
        event.run()
    }

    fun track(event: ItlyEvent) {
        trackEvent(event.eventName)
    }

    /** An event being built: named by its action, with attributes set as `this[attribute] = value`. */
    class EventBuilder(val action: String) {
        val attributes = LinkedHashMap<String, Any?>()

        operator fun set(attribute: String, value: Any?) {
            attributes[attribute] = value
        }
    }

    /**
     * Runs [block] with a factory that starts an event for an action (AnalyticsActions); every
     * event it started is sent, with its attributes (AnalyticsAttributes), once the block returns.
     */
    fun track(block: ((String) -> EventBuilder) -> Unit) {
        val events = ArrayList<EventBuilder>()
        block { action -> EventBuilder(action).also { events.add(it) } }
        events.forEach { trackEvent(it.action, it.attributes) }
    }

    fun track(eventName: String, properties: Map<String, Any?>) {
        trackEvent(eventName, properties)
    }

    fun track(eventName: String, vararg properties: Pair<String, Any?>) {
        trackEvent(eventName, properties.toMap())
    }

    @JvmOverloads
    fun trackEvent(eventName: String, properties: Map<String, Any?> = emptyMap()) {
        val json = JSONObject()
        commonEventTags.forEach { (key, value) -> json.put(key, value) }
        properties.forEach { (key, value) -> json.put(key, value ?: JSONObject.NULL) }
        amplitudeClient.logEvent(eventName, json)
    }

    fun trackScreen(screenName: String) {
        trackEvent("Viewed $screenName")
    }

    /** A screen view from an activity; the event is the same as for the name alone. */
    fun trackScreen(activity: android.app.Activity, screenName: String) {
        trackScreen(screenName)
    }

    /** Old category/action/label events; the action names the event. */
    fun event(category: String, action: String, label: String?) {
        trackEvent(action, mapOf("category" to category, "label" to label))
    }

    fun trackTrackDeleted(track: Any, location: String?) {
        trackEvent("Delete Item", mapOf("type" to track.javaClass.simpleName, "event origin" to location))
    }

    fun trackNotificationsCount(count: Int) {
        amplitudeClient.identify(Identify().set("notifications count", count))
    }

    fun onCategorySearchResultSelected(searchCategory: Any?, elementModel: ElementModel) {
        trackEvent(
            "Select Search Category Result",
            mapOf("category" to searchCategory?.toString()) + getElementProperties(elementModel),
        )
    }

    /** A line for the crash log, not an event. */
    fun leaveBreadcrumb(message: String) {
        log.info(message)
    }

    fun identify(deviceId: String?, email: String?, gaiaId: String?, rivtId: String?) {
        amplitudeClient.setDeviceId(deviceId)
        amplitudeClient.setUserId(gaiaId)
        val identify = Identify()
        email?.let { identify.set("email", it) }
        rivtId?.let { identify.set("rivtId", it) }
        userProperties.propertiesMap.forEach { (key, value) -> identify.set(key, value) }
        amplitudeClient.identify(identify)
    }

    fun createElementModelProperties(elementModel: ElementModel?): Map<String, String> =
        elementModel?.let { getElementProperties(it) } ?: emptyMap()

    companion object {

        @JvmStatic
        fun getElementProperties(elementModel: ElementModel): Map<String, String> {
            val properties = HashMap<String, String>()
            elementModel.type?.let { properties["element type"] = it.toString() }
            elementModel.title?.let { properties["element name"] = it }
            elementModel.id?.let { properties["element id"] = it.toString() }
            return properties
        }
    }
}
