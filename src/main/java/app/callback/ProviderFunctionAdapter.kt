/*
 * Adapts an EventCallback to a two-argument function that forwards each event name and its
 * optional parameter map to logEvent.
 */
package app.callback

import app.events.EventCallback

class ProviderFunctionAdapter(val kind: Int, private val receiver: EventCallback) :
    (String, Map<*, *>?) -> Unit {
    override fun invoke(name: String, params: Map<*, *>?) {
        when (kind) {
            0 -> receiver.logEvent(name, params);
            else -> receiver.logEvent(name, params);
        }
    }
}
