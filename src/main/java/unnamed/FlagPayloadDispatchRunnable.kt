/*
 * Defers one of two kinds of work until run is called: forwarding an engagement event to an
 * EngagementSignalsCallback, or recording that a map source was added to the menu from a layer
 * search. The kind code picks the branch in run, and the target and payload are stored untyped and
 * cast back there. Each constructor fixes the types of target and payload to match the branches it
 * can reach.
 */
package unnamed

import android.os.Bundle

import androidx.browser.customtabs.EngagementSignalsCallback

import com.dalsatix.activities.mapmenu.LayerSearchResultsFragment
import com.dalsatix.maps.MapSource

import ly.iterative.itly.AddMapToMenu
import ly.iterative.itly.Itly

/**
 * Fields are public and mutable through JVM access; run reads them only when it executes, not when
 * the object is built.
 */
class FlagPayloadDispatchRunnable private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val flag: Boolean,
    @JvmField val payload: Any
) : Runnable {
    /**
     * The caller-supplied kind must be 0 to 3 for the engagement-callback branches to be reached.
     */
    constructor(
        target: EngagementSignalsCallback,
        flag: Boolean,
        payload: Bundle,
        kind: Int
    ) : this(kind, target, flag, payload)

    /**
     * Always uses kind 4, which falls through to the else branch in run.
     */
    constructor(
        flag: Boolean,
        target: MapSource,
        payload: LayerSearchResultsFragment
    ) : this(4, target, flag, payload)

    /**
     * Runs on whatever thread executes this Runnable; nothing here switches threads.
     */
    override fun run() {
        val action = kind
        val enabled = flag
        val extra = payload
        val subject = target

        // Kinds 0 and 2 both end in onVerticalScrollEvent, and kinds 1 and 3 both end in
        // onSessionEnded, each passing the flag and the Bundle.
        when (action) {
            0 -> (subject as EngagementSignalsCallback).onVerticalScrollEvent(
                enabled,
                extra as Bundle
            )
            1 -> (subject as EngagementSignalsCallback).onSessionEnded(
                enabled,
                extra as Bundle
            )
            2 -> {
                val callback = subject as EngagementSignalsCallback
                val bundle = extra as Bundle
                val status = DiagnosticReceiver.status
                callback.onVerticalScrollEvent(
                    enabled,
                    bundle
                )
            }
            3 -> {
                val callback = subject as EngagementSignalsCallback
                val bundle = extra as Bundle
                val status = DiagnosticReceiver.status
                callback.onSessionEnded(
                    enabled,
                    bundle
                )
            }
            else -> {
                // Reached for every kind other than 0 to 3, including kind 4 from the map-source
                // constructor.
                val source = subject as MapSource
                val fragment = extra as LayerSearchResultsFragment
                // The analytics event is sent only when the flag is true and the source has a
                // title. A null search query is sent as an empty search term.
                if (enabled) {
                    val title = source.title
                    if (title != null) {
                        val method: AddMapToMenu.Method = fragment.searchMethod
                        val query = fragment.searchQuery
                        Itly.addMapToMenu(
                            title,
                            method = method,
                            searchTerm = query ?: ""
                        )
                    }
                }
            }
        }
    }
}
