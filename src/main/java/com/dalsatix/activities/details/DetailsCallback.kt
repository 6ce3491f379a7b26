/*
 * Routes one invoke entry point to three unrelated jobs, chosen by the kind fixed at construction.
 * Kind 0 reacts to a request key and bundle for a WaypointDetails. Kind 1 is a fold step that
 * compares each CoroutineContext element against a SafeCollector's collectContext. Any other kind
 * turns a value-or-throwable pair into the completion of a CompletableDeferred. The target and
 * both arguments are cast unchecked for each kind, so arguments that do not fit the kind fail with
 * ClassCastException. Nothing is kept between calls except the two constructor fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.dalsatix.activities.details

import android.os.Bundle
import com.dalsatix.locations.Waypoint
import java.util.concurrent.CompletionException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.transitiveCoroutineParent
import kotlinx.coroutines.handleCoroutineException

/**
 * Shared two-argument callback; [kind] selects what it does with [target]:
 * 0 - applies the photo visibility result to a waypoint's details,
 * 1 - checks a flow collector's context element by element,
 * any other - completes a deferred with a completion stage result.
 */
@OptIn(InternalCoroutinesApi::class)
class DetailsCallback(private val target: Any, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val details = target as WaypointDetails
                val requestKey = p1 as String
                val bundle = p2 as Bundle
                // Any other request key is ignored, and the call returns null.
                if (requestKey == "select_photo_visibility_request_key") {
                    var changedAny = false
                    val waypoint = details.mapItem as Waypoint
                    // A missing key reads as false, so a bundle without the flag makes the
                    // waypoint and its photos private.
                    bundle.getBoolean("selected_public", false).let { newValue ->
                        if (waypoint.isPublic() != newValue) {
                            changedAny = true
                            waypoint.setPublic(newValue)
                            waypoint.save(true, false)
                        }
                        // Each child row is compared and saved on its own; e.g. with newValue
                        // true, an already-public waypoint with one private photo saves only that
                        // photo but still sets changedAny.
                        waypoint.getChildRows().forEach { photo ->
                            if (photo.isPublic() != newValue) {
                                changedAny = true
                                photo.setPublic(newValue)
                                photo.save(true, false)
                            }
                        }
                        // The adapter is refreshed once, and only if at least one save happened.
                        if (changedAny) {
                            details.adapter.notifyDataSetChanged()
                        }
                    }
                }
                null
            }
            1 -> {
                val collector = target as SafeCollector<*>
                var count = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = collector.collectContext[key]
                if (key !== Job) {
                    // Int.MIN_VALUE marks a mismatch, so the folded total can no longer reach the
                    // count of matching elements; a matching element adds one.
                    count = if (element !== collectElement) Int.MIN_VALUE else count + 1
                } else {
                    // For the Job key, the emitting job's transitive parent must be the
                    // collector's own job, otherwise the call throws.
                    val collectJob = collectElement as Job?
                    val emissionParentJob = (element as Job).transitiveCoroutineParent(collectJob)
                    if (emissionParentJob !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                "$emissionParentJob, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A null collect job passes the parent check but adds nothing to the count.
                    if (collectJob != null) {
                        count++
                    }
                }
                count
            }
            else -> {
                val deferred = target as CompletableDeferred<Any?>
                val exception = p2 as Throwable?
                try {
                    if (exception == null) {
                        deferred.complete(p1)
                    } else {
                        // A CompletionException is unwrapped to its cause when it has one, so the
                        // deferred carries the underlying failure.
                        deferred.completeExceptionally((exception as? CompletionException)?.cause ?: exception)
                    }
                } catch (e: Throwable) {
                    // Anything thrown while completing goes to the coroutine exception handler
                    // instead of the caller, and the call yields Unit.
                    handleCoroutineException(EmptyCoroutineContext, e)
                    Unit
                }
            }
        }
    }
}
