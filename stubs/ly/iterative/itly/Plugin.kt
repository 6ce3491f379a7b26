// Stand-in for Plugin of ly.iterative.itly:sdk-core (served, but that jar re-declares ten classes the project holds itself).
package ly.iterative.itly

/**
 * A destination or validator that the Itly client calls for each operation. Every hook does
 * nothing unless overridden; validate() returning null means the plugin does not judge the event.
 */
abstract class Plugin(private val id: String) {
    fun id(): String = id

    open fun load(options: PluginLoadOptions) {}

    open fun alias(userId: String, previousId: String?) {}

    open fun postAlias(userId: String, previousId: String?) {}

    open fun identify(userId: String?, properties: Properties?) {}

    open fun postIdentify(userId: String?, properties: Properties?, validationResponses: List<ValidationResponse>) {}

    open fun group(userId: String?, groupId: String, properties: Properties?) {}

    open fun postGroup(userId: String?, groupId: String, properties: Properties?, validationResponses: List<ValidationResponse>) {}

    open fun track(userId: String?, event: Event) {}

    open fun postTrack(userId: String?, event: Event, validationResponses: List<ValidationResponse>) {}

    open fun validate(event: Event): ValidationResponse? = null

    open fun flush() {}

    open fun reset() {}

    open fun shutdown() {}
}
