/*
 * Hands newId and previousId to a plugin's alias when handler is 0, otherwise to postAlias.
 */
package unnamed

import ly.iterative.itly.Plugin

class PluginAliasAction(
    private val newId: String,
    private val previousId: String,
    private val handler: Int
) : Function1<Plugin, Unit> {
    override fun invoke(plugin: Plugin) {
        if (handler == 0) {
            plugin.alias(newId, previousId)
        } else {
            plugin.postAlias(newId, previousId)
        }
    }
}
