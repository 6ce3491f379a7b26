package com.dalsatix.activities.sharing

import com.dalsatix.util.HttpUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Result of deleting an invitation from InvitationOptionsFragment; the screen has already closed,
 * so the outcome is only logged, a 204 reply as a successful deletion.
 */
class InvitationOptionsDeleteCallback : HttpUtils.StatusResponse {
    override fun success(httpCode: Int, responseBody: String?) {
        if (httpCode == 204) { // no content
            log.info("deleted invitation")
        }
    }

    override fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?) {
        log.error("failed to delete invitation: httpCode=$httpCode errorCode=$errorCode")
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger(InvitationOptionsFragment::class.java)
    }
}
