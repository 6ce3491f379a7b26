/*
 * Receives the reply to a request for an item's authorized users. Only a 200 status with a JSON
 * array body is stored on SharingOptionsViewModel.authorizedUsers, after which the caller's
 * callback is launched in the view model's scope. Other replies are dropped without notice, and
 * failures are only logged.
 */
package com.dalsatix.activities.sharing

import androidx.lifecycle.viewModelScope
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ArrayNode
import com.dalsatix.util.HttpUtils
import kotlinx.coroutines.launch

class FetchUsersResponseHandler(
    private val viewModel: SharingOptionsViewModel,
    private val onSuccess: () -> Unit
) : HttpUtils.ResponseHandler<JsonNode> {
    override fun success(statusCode: Int, msg: String, obj: JsonNode?) {
        // Unlike the invitations handler, a success with any other code leaves authorizedUsers
        // unchanged and skips onSuccess. So does a null or non-array body.
        if (statusCode == 200) {
            obj?.also { node ->
                if (node is ArrayNode) {
                    viewModel.authorizedUsers = node
                    SharingOptionsViewModel.logger.debug("fetched sharing users to reflect in UI")
                    viewModel.viewModelScope.launch {
                        onSuccess()
                    }
                }
            }
        }
    }

    override fun status(obj: JsonNode): Int = 0

    override fun fail(httpResponseCode: Int?, responseBody: String?, msErrorCode: Int?) {
        SharingOptionsViewModel.logger.error("error fetching users: httpCode=$httpResponseCode errorCode=$msErrorCode")
    }
}
