/*
 * Sends the stored event name with each Event to a plugin: variant 0 calls identify, any other
 * variant calls track.
 */
package unnamed

import ly.iterative.itly.Event
import ly.iterative.itly.Plugin

class PluginEventDispatcher(private val event: String, private val variant: Int) : (Plugin, Event) -> kotlin.Unit {
    override fun invoke(p1: Plugin, p2: Event) {
        if (variant == 0) {
            p1.identify(event, p2)
        } else {
            p1.track(event, p2)
        }
    }

}
