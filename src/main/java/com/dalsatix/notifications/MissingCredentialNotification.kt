/*
 * A local notification that asks the user to supply missing credentials. It round-trips through a
 * stored row: createContentValues writes it, and loadFromCursor restores it. Accepting shows a
 * non-cancelable AddMissingCredentialsFragment on the main activity. The row is deleted and the
 * callback told only after a successful update. Rejecting deletes the row and reports at once.
 * Both paths delete by notificationId, so that id must be set first.
 */
package com.dalsatix.notifications

import android.content.ContentValues
import android.database.Cursor
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.AddMissingCredentialsFragment
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.settings.SettingsController
import com.dalsatix.subscription.AccountController
import com.dalsatix.util.LogUtil
import java.util.UUID
import javax.inject.Inject

class MissingCredentialNotification @Inject constructor() : LocalNotification {

    companion object {
        private val logger = LogUtil.getLogger(MissingCredentialNotification::class.java)
        const val TYPE = "missingCredentials"
    }

    @Inject lateinit var accountController : AccountController
    @Inject lateinit var app : MapApplication
    @Inject lateinit var locationsProviderUtils : LocationsProviderUtils
    @Inject lateinit var settingsController : SettingsController

    /**
     * Stays 0 until setId or loadFromCursor assigns it, since createContentValues does not write
     * an id.
     */
    private var notificationId : Long = 0
    private var guid = UUID.randomUUID().toString()
    /**
     * Seconds, not milliseconds: for example, 1700000000123 ms becomes 1700000000.
     */
    private var createTime: Long = System.currentTimeMillis() / 1000

    override fun getId(): Long {
        return notificationId
    }

    fun setId(id: Long) {
        notificationId = id
    }

    override fun getIconUrl(): String? {
        return null
    }

    override fun getIconPlaceholder(): Int {
        return R.drawable.ic_password;
    }

    override fun getMessage(): String {
        return app.getString(R.string.missing_cred_notification_message)
    }

    override fun accept(callback: NotificationCallback?) {
        val dialog = AddMissingCredentialsFragment()
        // Not cancelable, so the dialog closes only through its own flow and its listener decides
        // the outcome.
        dialog.setCancelable(false)
        // On failure nothing happens here: the row remains and the callback is never called.
        dialog.setUpdateListener { success ->
            if (success) {
                locationsProviderUtils.deleteNotification(notificationId)
                if (callback != null) {
                    callback.done(true, app.getString(R.string.missing_credentials_notification_accepted))
                }
            }
        }
        dialog.show(
            app.mainActivity.supportFragmentManager,
            AddMissingCredentialsFragment::class.java.canonicalName)
    }

    override fun reject(callback: NotificationCallback?) {
        locationsProviderUtils.deleteNotification(notificationId)
        if (callback != null) {
            callback.done(true, app.getString(R.string.missing_credentials_notification_rejected))
        }

    }

    override fun loadFromCursor(cursor: Cursor): Boolean {
        // Every column is resolved before any field changes; a missing column makes
        // getColumnIndexOrThrow throw instead of returning false.
        val createTimeColumn = cursor.getColumnIndexOrThrow("create_time")
        val idColumn = cursor.getColumnIndexOrThrow("_id")
        val guidColumn = cursor.getColumnIndexOrThrow("guid")
        val type = cursor.getString(cursor.getColumnIndexOrThrow("type"))
        // A row of another type returns false and leaves id, guid and createTime unchanged.
        if (TYPE != type) {
            logger.error("Invalid notification type.")
            return false
        }
        notificationId = cursor.getLong(idColumn)
        guid = cursor.getString(guidColumn)
        createTime = cursor.getLong(createTimeColumn)
        return true
    }

    override fun createContentValues(): ContentValues {
        val cv = ContentValues()
        // The _id column is not included here.
        cv.put("guid", guid)
        cv.put("type", TYPE)
        cv.put("create_time", createTime)
        return cv
    }

}
