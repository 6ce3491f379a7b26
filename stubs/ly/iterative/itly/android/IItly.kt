// Stand-in for IItly of Iteratively's Android SDK (ly.iterative.itly:sdk-android is not served).
package ly.iterative.itly.android

import ly.iterative.itly.Event

/**
 * What the generated Itly object must forward: events, and the client's lifecycle calls.
 */
interface IItly {
    fun track(event: Event)

    fun flush()

    fun reset()

    fun shutdown()
}
