/*
 * Connects the plugin interface to the Amplitude Android SDK. load() must run first: it sets the
 * lateinit logger and Amplitude client that identify, reset and track all use, and it attaches
 * plan metadata taken from the options. identify sets the user id and copies properties into an
 * Identify by runtime type, track sends the event with properties converted to org.json, and reset
 * clears the user id.
 */
package ly.iterative.itly.amplitude

import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import com.amplitude.api.Plan
import ly.iterative.itly.Event
import ly.iterative.itly.Logger
import ly.iterative.itly.Plugin
import ly.iterative.itly.PluginLoadOptions
import ly.iterative.itly.Properties
import ly.iterative.itly.internal.OrgJsonProperties
import org.json.JSONArray
import org.json.JSONObject

class AmplitudePlugin(
    private val apiKey: String,
    private val options: AmplitudeOptions
) : Plugin(ID) {

    lateinit var logger: Logger
    /**
     * Accessing this before load() throws UninitializedPropertyAccessException, and getClient()
     * does the same.
     */
    private lateinit var amplitude: AmplitudeClient

    fun getClient(): AmplitudeClient = amplitude

    override fun identify(userId: String?, properties: Properties?) {
        logger.debug("[plugin-${id()}] identify(userId=$userId, properties=${properties?.properties})")
        userId?.let { amplitude.setUserId(it) }
        properties?.let {
            val identify: Identify = Identify()
            it.properties.forEach {
                // Branches are matched by runtime type. Any value without a branch, such as a
                // Kotlin List or null, is reported on stderr and dropped, and the remaining keys
                // are still processed.
                when (it.value) {
                    is String -> identify.set(it.key, it.value as String)
                    is Int -> identify.set(it.key, it.value as Int)
                    is Boolean -> identify.set(it.key, it.value as Boolean)
                    is Double -> identify.set(it.key, it.value as Double)
                    is Float -> identify.set(it.key, it.value as Float)
                    is Long -> identify.set(it.key, it.value as Long)
                    is Array<*> -> {
                        // Only string arrays are supported by Identify
                        if ((it.value as Array<*>).isArrayOf<String>()) {
                            // An Array whose element type is not String, such as Array<Int>,
                            // matches no setter and is skipped without any message.
                            @Suppress("UNCHECKED_CAST")
                            identify.set(it.key, it.value as Array<String>)
                        }
                    }
                    is IntArray -> identify.set(it.key, it.value as IntArray)
                    is BooleanArray -> identify.set(it.key, it.value as BooleanArray)
                    is DoubleArray -> identify.set(it.key, it.value as DoubleArray)
                    is FloatArray -> identify.set(it.key, it.value as FloatArray)
                    is LongArray -> identify.set(it.key, it.value as LongArray)
                    is JSONArray -> identify.set(it.key, it.value as JSONArray)
                    is JSONObject -> identify.set(it.key, it.value as JSONObject)
                    else -> System.err.println("Invalid type encountered for object: ${it.value}")
                }
            }
            // Sent once after the loop with only the keys that matched, even when nothing matched.
            amplitude.identify(identify)
        }
    }

    override fun load(options: PluginLoadOptions) {
        logger = options.logger
        logger.debug("[plugin-${id()}] load")
        // Uses the SDK's default shared instance. Initialising it with the Android context and API
        // key must come before setPlan.
        amplitude = Amplitude.getInstance()
        amplitude.initialize(this.options.androidContext, apiKey)
        amplitude.setPlan(
            Plan()
                .setBranch(this.options.planBranch)
                .setSource(this.options.planSource)
                .setVersion(this.options.planVersion)
        )
    }

    override fun reset() {
        logger.debug("[plugin-${id()}] reset")
        // Only the user id is cleared. Properties already sent through identify are not undone
        // here.
        amplitude.setUserId(null)
    }

    override fun track(userId: String?, event: Event) {
        logger.debug("[plugin-${id()}] track(userId = $userId event=${event.name} properties=${event.properties})")
        // The SDK attributes the event to the user id last set by identify.
        amplitude.logEvent(event.name, OrgJsonProperties.toOrgJson(event))
    }

    companion object {
        @JvmField
        var ID: String = "amplitude"
    }
}
