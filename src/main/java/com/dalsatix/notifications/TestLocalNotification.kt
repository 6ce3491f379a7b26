/*
 * A minimal local notification with a fixed message and icon, which stores only its type.
 * loadFromCursor accepts a row only when its type equals TYPE and then takes its _id. accept and
 * reject both delete that notification and report success with fixed text through the optional
 * callback.
 */
package com.dalsatix.notifications

import android.content.ContentValues
import android.database.Cursor
import com.dalsatix.R
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.util.LogUtil
import javax.inject.Inject
import org.slf4j.Logger

class TestLocalNotification @Inject constructor() : LocalNotification {
    private var notificationId: Long = 0

    /**
     * Created on first use, which is the first type mismatch.
     */
    private val logger: Logger by lazy { LogUtil.getLogger(TestLocalNotification::class.java) }

    @Inject
    lateinit var locationsProviderUtils: LocationsProviderUtils

    /**
     * The notification is deleted even when no callback is given.
     */
    override fun accept(callback: NotificationCallback?) {
        locationsProviderUtils.deleteNotification(notificationId)
        callback?.done(true, "Test notification accepted.")
    }

    override fun createContentValues(): ContentValues =
        ContentValues().apply {
            put("type", TYPE)
        }

    override fun getIconPlaceholder(): Int = R.drawable.ic_other_24px
    override fun getIconUrl(): String? = null
    override fun getId(): Long = notificationId
    override fun getMessage(): String = "This is a test notification."

    override fun loadFromCursor(cursor: Cursor): Boolean {
        val idIndex = cursor.getColumnIndexOrThrow("_id")
        val type = cursor.getString(cursor.getColumnIndexOrThrow("type"))
        // On a mismatch notificationId keeps its previous value, 0 for a new instance.
        if (type != TYPE) {
            logger.error("Invalid notification type.")
            return false
        }

        notificationId = cursor.getLong(idIndex)

        return true
    }

    override fun reject(callback: NotificationCallback?) {
        locationsProviderUtils.deleteNotification(notificationId)
        callback?.done(true, "Test notification rejected.")
    }

    companion object {
        const val TYPE = "test"
    }
}
