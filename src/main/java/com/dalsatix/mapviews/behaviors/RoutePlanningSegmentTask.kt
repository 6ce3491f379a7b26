/*
 * Suspend helpers for route planning, versioned writes and folder moves. Routing a section either
 * fetches one route from start to end or hands drawn segments to simplified routing. A folder move
 * reparents first, and only then posts a result or error task on the folder dispatcher.
 */
package com.dalsatix.mapviews.behaviors

import android.content.Context
import callbacks.FolderCallbackTask
import com.mapbox.geojson.Point
import com.dalsatix.gaiaCloud.InvalidRelationshipException
import com.dalsatix.gaiaCloud.InvalidSharedFolderRelationshipException
import com.dalsatix.locations.Folder
import items.FolderItem
import kotlin.jvm.internal.Ref.IntRef
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.sharing.FolderCallback
import app.sharing.FolderUtil
import app.sharing.ShowErrorMessageCoroutine
import java.util.concurrent.atomic.AtomicInteger

suspend fun RoutePlanner.routeSegmentSection(
    sectionPoints: List<GeoPoint>,
    segmentInfo: RoutePlanningLineSegment,
    applyOffset: Boolean,
    startPoint: Point,
    endPoint: Point,
): List<SegmentSectionRoutingResult>? {
    // With this setting on, each call waits a random 2000 to 4000 ms before routing.
    if (settingsController.getBoolean(settingsKeys.routingDelayKey.value, false)) {
        delay((2000L..4000L).random())
    }

    // A section with fewer than two points returns null without routing.
    return if (sectionPoints.size >= 2) {
        // Any end state other than DRAWN makes one fetch between the endpoints, and that single
        // result covers all section points.
        if (segmentInfo.endInfo != DrawState.DRAWN) {
            val result = fetchRoute(startPoint, endPoint, segmentInfo.routingMode, applyOffset)
            listOf(SegmentSectionRoutingResult(sectionPoints, result))
        } else {
            routeSimplifiedSegments(segmentInfo, applyOffset)
        }
    } else {
        null
    }
}

suspend fun i1.k.writeWithNewVersion(
    version: IntRef,
    store: g1.d0_2,
    newData: Any?,
    updateCache: Boolean,
) {
    // The version is taken before the write and then stored with the cached value.
    version.element = (store.g().b.b as AtomicInteger).incrementAndGet()
    this.b(newData)
    // The cached entry takes newData's hash code, or 0 when it is null, with the version just
    // taken.
    if (updateCache) {
        store.h.c(g1.c_2(newData?.hashCode() ?: 0, version.element, newData))
    }
}

suspend fun moveFolderItem(
    moveFolderIntoItem: Boolean,
    folder: Folder?,
    item: FolderItem,
    folderUtil: FolderUtil,
    context: Context,
    callback: FolderCallback,
) {
    val dispatcher = folderUtil.dispatcher
    try {
        if (moveFolderIntoItem) {
            // If item is not a Folder, the cast gives null. A null folder skips the move.
            folder?.setParentFolder(item as? Folder, true)
        } else {
            item.setParentFolder(folder, true)
        }
        withContext(dispatcher, FolderCallbackTask(context, callback, folder, null, 9))
    } catch (e: InvalidSharedFolderRelationshipException) {
        withContext(dispatcher, ShowErrorMessageCoroutine(folderUtil, context, null, 0))
    } catch (e: InvalidRelationshipException) {
        withContext(dispatcher, ShowErrorMessageCoroutine(folderUtil, context, null, 1))
    }
}
