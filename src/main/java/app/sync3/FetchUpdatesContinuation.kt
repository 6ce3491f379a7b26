/*
 * Fetches one page of server changes for an object type, optionally scoped to a shared folder, and
 * appends the processed changes to results. The revisions map holds the cursor between calls: each
 * response moves the entry for objectType forward, and the next call resumes after it. The Boolean
 * result is true only when the server reports changes beyond the returned revision. A 429 response
 * sets canceled.
 */
package app.sync3

import app.api.apiPath
import app.data.SharedFolder
import app.util3.DateFormats
import app.util3.newJsonRequestBuilder
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.NullNode
import java.time.Instant

internal suspend fun CloudSyncController.fetchUpdates(
    objectType: String,
    folder: SharedFolder?,
    revisions: MutableMap<String, Instant>,
    results: MutableList<JsonNode>
): Boolean {
    requestCount++

    val lastSyncTime = gaiaCloudController.lastSyncTime()
    // With no recorded account sync time, deleted objects are excluded from the request.
    val isExpired = lastSyncTime == null
    var query = ""
    if (isExpired)
        query += "&exclude_deleted=true"

    // a folder starts from its own sync time, everything else from the account's
    val afterRevision =
        revisions[objectType]
            ?: (if (folder != null) folder.itemsLastSynced else lastSyncTime)
            ?: Instant.ofEpochSecond(0)

    val afterRevisionFormatted =
        DateFormats.isoDateTimeFormat.format(afterRevision)

    // The optional flags go after the base parameters, and limit is read from objectTypesLazy, so
    // an unlisted type renders as "null".
    query =
        "?object_type=$objectType&after_revision=$afterRevisionFormatted&limit=${objectTypesLazy.value[objectType]}&geometry=true$query"

    val uri =
        apiPath(
            if (folder != null) {
                "/api/changes/v3/bulk/${folder.folderId}/$query"
            } else {
                "/api/changes/v3/bulk/$query"
            }
        )

    val req = uri.newJsonRequestBuilder().get().build()

    val call = httpClient.newCall(req)
    var returnValue = false
    var response: okhttp3.Response? = null

    try {
        response = call.execute()
        if (response.isSuccessful) {
            val body = response.body
            if (null != body) {
                val bodyText = body.string()
                // An empty successful body returns false without touching revisions.
                if (bodyText.isEmpty()) {
                    log.warn("empty body returned in fetchUpdates, ending sync")
                    return false
                }
                val parentNode = objectMapper.readTree(bodyText)

                val changes: ArrayNode? = parentNode.get("changes") as? ArrayNode
                changes?.let {
                    results.addAll(processSyncChanges(objectType, it))
                }
                fun parseNewRevision(node: JsonNode?): Instant? {
                    if (node == null || node is NullNode) {
                        return null
                    }
                    return DateFormats.isoDateTimeFormat.parse(node.textValue())
                        ?.let { Instant.from(it) }
                }
                // Revisions only advance when latest_available_revision is present. If
                // latest_revision_returned is missing, the cursor jumps to the available revision
                // and the result stays false. Otherwise a later available revision means more
                // changes remain: returned 10:00 with available 10:05 gives true.
                parseNewRevision(parentNode.get("latest_available_revision"))?.let { latestAvailableRevision ->
                    val latestRevisionReturned =
                        parentNode.get("latest_revision_returned")
                    parseNewRevision(latestRevisionReturned).let { newRevision ->
                        if (null != newRevision) {
                            log.info(
                                "$objectType latest_revision_returned: $latestRevisionReturned latest_available_revision: ${
                                parentNode.get("latest_available_revision")}")
                            revisions[objectType] = newRevision
                            returnValue = latestAvailableRevision.isAfter(newRevision)
                        } else {
                            revisions[objectType] = latestAvailableRevision
                        }
                    }
                }
            }

        } else {
            // Only 429 is acted on, and canceled also halts the batch and photo loops. Other
            // errors just return false.
            if (429 == response.code) {
                canceled = true
                log.warn("too many requests")
            }
        }
    } finally {
        // The body and the response are closed even on early return or exception.
        response?.let {
            it.body?.close()
            it.close()
        }
    }
    return returnValue
}
