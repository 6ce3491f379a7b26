/*
 * Uploads locally recorded deletions to the bulk changes endpoint in batches, then removes the
 * sent rows from the local deletes table. upload loops: it takes up to 300 pending rows from owner
 * and posts them with the current latest revision. It then stores any revision the server returns
 * through gaiaCloudController, deletes the rows and fetches again. A 429 status, any status above
 * 202 or a missing body sets owner.canceled. That stops the loop and leaves the batch's rows in
 * place.
 */
package app.sync3

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.NullNode
import com.dalsatix.MapApplication
import java.time.Instant
import okhttp3.RequestBody.Companion.toRequestBody
import app.data.DeletesContract
import urls.BundleUtils
import utils.DateUtils
import utils.HttpUtils
import app.util3.RequestFactory

internal class PendingDeletesUploader(private val owner: CloudSyncController) {

    suspend fun upload() {
        // deletes are sent in batches of up to 300
        var objectsToSend = owner.getPendingObjects(300)
        // canceled is checked before each batch, so one failed post ends the whole upload; an
        // empty batch also ends it.
        while (!owner.canceled && objectsToSend.isNotEmpty()) {
            val controller = owner.gaiaCloudController
            owner.log.info("Sending ${objectsToSend.size} Deletes")

            val objectMapper = owner.objectMapper
            // One JSON object per pending row, for example
            // {"data_type":"track","id":<guid>,"permanent_delete":false}.
            val deletes = objectMapper.createArrayNode().apply {
                objectsToSend.forEach { deletedObject ->
                    add(
                        ObjectMapper().createObjectNode().apply {
                            put("data_type", deletedObject.objectType)
                            put("id", deletedObject.guid)
                            put("permanent_delete", deletedObject.permanent)
                        }
                    )
                }
            }

            // With no stored revision, the request sends Instant.ofEpochSecond(0) formatted by
            // DATE_FORMATTER.
            val latestRevision = controller.getLatestRevision() ?: Instant.ofEpochSecond(0)

            val requestJson = objectMapper.createObjectNode().apply {
                put("latest_revision", DateUtils.DATE_FORMATTER.format(latestRevision))
                replace("deletes", deletes)
            }

            val routeUrl = BundleUtils.apiUrl("/api/changes/v3/bulk/")
            val body = requestJson.toString().toRequestBody(HttpUtils.JSON)
            val request = RequestFactory.builder(routeUrl)
                .post(body)
                .build()

            // execute is a synchronous OkHttp call made inside this suspend function; use closes
            // the response even when parsing throws.
            owner.httpClient.newCall(request).execute().use { response ->
                if (response.code == 429) {
                    owner.log.warn("too many requests")
                    owner.canceled = true
                } else if (response.code > 202) {
                    owner.log.error("Unexpected server response posting deletes. Status: ${response.code}")
                    owner.canceled = true
                } else {
                    response.body?.use { responseBody ->
                        val responseStr = responseBody.string()
                        // An empty accepted body is only logged, so the batch is still deleted
                        // locally.
                        if (responseStr.isEmpty()) {
                            owner.log.warn("empty response body after sending deleted objects")
                        } else {
                            val responseTree =
                                objectMapper.readTree(responseStr)
                            val latestRevisionNode = responseTree.get("latest_revision")
                            // A JSON null latest_revision is treated as absent. A missing revision
                            // is logged as an error only when the response also lists at least one
                            // change.
                            if (latestRevisionNode != null && latestRevisionNode !is NullNode) {
                                // If DATE_FORMATTER cannot parse the text, the exception leaves
                                // upload before any rows of this batch are deleted.
                                controller.setLatestRevision(
                                    Instant.from(DateUtils.DATE_FORMATTER.parse(latestRevisionNode.textValue()))
                                )
                            } else if (responseTree.get("changes") != null &&
                                responseTree.get("changes") is ArrayNode &&
                                responseTree.get("changes").size() > 0
                            ) {
                                owner.log.error("could not find latest_revision in server response, sent: $requestJson received: $responseTree")
                            }
                        }
                    }
                        ?: run {
                            // A null body counts as a failure, unlike an empty one.
                            owner.log.error("Unexpected server response posting deletes. Missing response body.")
                            owner.canceled = true
                        }
                }
            }

            // and remove these objects locally
            if (!owner.canceled) objectsToSend.forEach { deletedObject ->
                val database = MapApplication.getInstance().database
                // Rows are removed by local _id once an accepted response with a body has come
                // back for the batch. If execute throws, nothing is removed.
                database.resolver.delete(
                    DeletesContract.CONTENT_URI,
                    "_id=${deletedObject.id}",
                    null
                )
            }

            objectsToSend =
                owner.getPendingObjects(300)
        }
    }
}
