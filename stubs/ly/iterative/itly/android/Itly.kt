// Stand-in for the Itly client of Iteratively's Android SDK (ly.iterative.itly:sdk-android is not served).
package ly.iterative.itly.android

import ly.iterative.itly.Event
import ly.iterative.itly.Options
import ly.iterative.itly.Plugin
import ly.iterative.itly.PluginLoadOptions
import ly.iterative.itly.Properties
import ly.iterative.itly.ValidationResponse

/**
 * Hands each call to the plugins given to load(). Until load() runs, or while the options say
 * disabled, every call does nothing. Events and identify/group properties are first validated by
 * every plugin (unless validation is disabled): an invalid one still reaches the plugins only when
 * validation.trackInvalid is set, and with validation.errorOnInvalid the call then throws.
 */
class Itly {
    private var options: Options? = null
    private var userId: String? = null

    fun load(options: Options) {
        if (this.options != null) {
            options.logger.warn("Itly is already loaded; load() is ignored")
            return
        }
        this.options = options
        if (!options.disabled) {
            val pluginLoadOptions = PluginLoadOptions(options)
            options.plugins.forEach { it.load(pluginLoadOptions) }
        }
    }

    fun alias(userId: String, previousId: String?) {
        val plugins = activePlugins() ?: return
        plugins.forEach { it.alias(userId, previousId) }
        plugins.forEach { it.postAlias(userId, previousId) }
    }

    fun identify(userId: String?, properties: Properties?) {
        val plugins = activePlugins() ?: return
        if (userId != null) {
            this.userId = userId
        }
        val invalid = if (properties is Event) validate(properties) else emptyList()
        if (shouldSend(invalid)) {
            plugins.forEach { it.identify(userId, properties) }
        }
        plugins.forEach { it.postIdentify(userId, properties, invalid) }
        failOnInvalid(invalid)
    }

    fun group(groupId: String, properties: Properties?) {
        val plugins = activePlugins() ?: return
        val invalid = if (properties is Event) validate(properties) else emptyList()
        if (shouldSend(invalid)) {
            plugins.forEach { it.group(userId, groupId, properties) }
        }
        plugins.forEach { it.postGroup(userId, groupId, properties, invalid) }
        failOnInvalid(invalid)
    }

    fun track(event: Event) {
        val plugins = activePlugins() ?: return
        val invalid = validate(event)
        if (shouldSend(invalid)) {
            plugins.forEach { it.track(userId, event) }
        }
        plugins.forEach { it.postTrack(userId, event, invalid) }
        failOnInvalid(invalid)
    }

    fun flush() {
        activePlugins()?.forEach { it.flush() }
    }

    fun reset() {
        userId = null
        activePlugins()?.forEach { it.reset() }
    }

    fun shutdown() {
        activePlugins()?.forEach { it.shutdown() }
    }

    /**
     * The invalid responses of all plugins for this event; empty when it passes or validation is
     * disabled.
     */
    fun validate(event: Event): List<ValidationResponse> {
        val options = options ?: return emptyList()
        if (options.validation.disabled) {
            return emptyList()
        }
        return options.plugins.mapNotNull { plugin ->
            plugin.validate(event)?.takeIf { !it.valid }?.let {
                if (it.pluginId == null) it.copy(pluginId = plugin.id()) else it
            }
        }
    }

    private fun activePlugins(): List<Plugin>? = options?.takeIf { !it.disabled }?.plugins

    private fun shouldSend(invalid: List<ValidationResponse>): Boolean =
        invalid.isEmpty() || options?.validation?.trackInvalid == true

    private fun failOnInvalid(invalid: List<ValidationResponse>) {
        if (invalid.isNotEmpty()) {
            val message = invalid.joinToString("; ") { "${it.pluginId}: ${it.message}" }
            options?.logger?.error("Itly validation failed: $message")
            if (options?.validation?.errorOnInvalid == true) {
                throw IllegalArgumentException(message)
            }
        }
    }
}
