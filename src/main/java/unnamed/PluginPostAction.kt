/*
 * Forwards a plugin callback for the stored name: mode 0 calls postIdentify and any other mode
 * calls postTrack, each passing the event and its validation responses through.
 */
package unnamed

import ly.iterative.itly.Event
import ly.iterative.itly.Plugin
import ly.iterative.itly.ValidationResponse

class PluginPostAction(
    private val name: String,
    private val mode: Int,
) : (Plugin, Event, List<ValidationResponse>) -> Unit {
    override fun invoke(
        plugin: Plugin,
        data: Event,
        validationResponses: List<ValidationResponse>,
    ) {
        when (mode) {
            0 -> plugin.postIdentify(name, data, validationResponses)
            else -> plugin.postTrack(name, data, validationResponses)
        }
    }
}
