/*
 * Turns a postGroup call into a three-argument function, so each plugin receives the fixed group
 * and name along with the event and its validation responses.
 */
package unnamed

import ly.iterative.itly.Event
import ly.iterative.itly.Plugin
import ly.iterative.itly.ValidationResponse

class PostGroupFunction(
    private val group: String,
    private val name: String,
) : (Plugin, Event, List<ValidationResponse>) -> Unit {
    override fun invoke(plugin: Plugin, data: Event, validationResponses: List<ValidationResponse>) {
        plugin.postGroup(group, name, data, validationResponses)
    }
}
