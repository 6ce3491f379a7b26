/*
 * Logs the outcome of removing access to a shared folder, using the logger held by
 * UserAccessOptionsFragment.
 */
package com.dalsatix.activities.sharing

import com.dalsatix.util.HttpUtils

class RemoveAccessStatusResponse : HttpUtils.StatusResponse {
    override fun success(httpCode: Int, responseBody: String?) {
        // Any other success code is accepted silently, with nothing logged.
        if (httpCode == 204) { // no content
            UserAccessOptionsFragment.log.info("removed access")
        }
    }

    override fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?) {
        UserAccessOptionsFragment.log.error("failed to remove access to shared folder: httpCode=$httpCode errorCode=$errorCode")
    }
}
