/*
 * Receives the reply to a request for a folder's pending invitations. When the body is a JSON
 * array, it stores the array on the shared SharingOptionsViewModel and then launches the caller's
 * callback in that model's viewModelScope. Failures are only logged.
 */
package com.dalsatix.activities.sharing

import androidx.lifecycle.viewModelScope
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.dalsatix.util.HttpUtils
import kotlinx.coroutines.launch

class FetchInvitationsResponseHandler(
    private val viewModel: SharingOptionsViewModel,
    private val onSuccess: () -> Unit
) : HttpUtils.ResponseHandler<JsonNode> {
    /**
     * Any status code is accepted here. A null or non-array body is ignored, and then onSuccess
     * never runs.
     */
    override fun success(statusCode: Int, msg: String, obj: JsonNode?) {
        obj?.also { node ->
            if (node is ArrayNode) {
                viewModel.invitations = node
                SharingOptionsViewModel.logger.debug("fetched sharing invitations to reflect in UI")
                viewModel.viewModelScope.launch {
                    onSuccess()
                }
            }
        }
    }

    override fun status(obj: JsonNode): Int = 0

    override fun fail(httpResponseCode: Int?, responseBody: String?, msErrorCode: Int?) {
        SharingOptionsViewModel.logger.error("error getting invitations: httpCode=$httpResponseCode errorCode=$msErrorCode")
    }
}
