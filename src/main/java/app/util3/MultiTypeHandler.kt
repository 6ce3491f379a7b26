package app.util3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.Fragment
import app.user3.FetchError
import app.user3.FetchResult
import app.user3.UserFetcher
import com.fasterxml.jackson.databind.JsonNode
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.notifications.Notification
import kotlinx.coroutines.CompletableDeferred
import org.slf4j.LoggerFactory

/**
 * One handler for several unrelated roles. kind picks the role, and primary and secondary hold
 * that role's state, so every cast must match the constructor that set the kind.
 */
class MultiTypeHandler : ResultHandler {
    // Selects which of the combined behaviours this instance performs.
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    constructor(kind: Int, primary: Any?, secondary: Any?, ordered: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }
    /**
     * Inflated without a parent, so the root takes no layout params from a container.
     */
    constructor(fragment: Fragment) {
        this.kind = 16
        this.secondary = fragment
        val view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.saved_list_notification, null)
        this.primary = view as ViewGroup
    }

    /**
     * Kind 16: the container that holds one view per notification.
     */
    val linearLayout: ViewGroup
        get() = primary as ViewGroup

    /**
     * The view is removed before the activity check, so it disappears even when the providers
     * cannot be updated.
     */
    fun removeNotification(notification: Notification, view: View) {
        (this.primary as ViewGroup).removeView(view)
        val activity: FragmentActivity? = (secondary as Fragment).getActivity()
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            mainActivity.removeNotification(notification)
            mainActivity.updateSavedBadge()
            return
        }
        LoggerFactory.getLogger(MultiTypeHandler::class.java).error("Unable to removeNotification, activity is null")
    }

    override fun validate(value: Any?): Int {
        val node = value as JsonNode?
        return 0
    }

    /**
     * Kind 20 reports a privacy acknowledgement failure.
     */
    override fun onEmpty(code: Int?, errorCode: Int?) {
        (primary as UserFetcher).logger
            .error("savePrivacyPolicyAcknowledgement failed: httpCode=" + code + " errorCode=" + errorCode)
        (secondary as CompletableDeferred<FetchResult>).complete(FetchError(code, errorCode))
    }

    /**
     * A false return from parseUserResponse is only logged here.
     */
    override fun onResult(code: Int, body: String?, value: Any?) {
        val node = value as JsonNode?
        val sync = primary as UserFetcher
        if (!sync.parseUserResponse(node, code, secondary as CompletableDeferred<FetchResult>)) {
            sync.logger.error("Failed to parse user data after savePrivacyPolicyAcknowledgement")
        }
    }
}
