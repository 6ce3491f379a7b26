/*
 * A notification of type "test" with a fixed message, a fallback icon and no icon URL. Accepting
 * or rejecting it deletes notification 0 through the DAO and then answers the callback with a
 * short text.
 */
package com.dalsatix.notifications

import android.content.ContentValues
import app.hilt.fragment.FeatureQueryCallback
import com.dalsatix.android.gaiagps.pro.R
import app.data.LocationsDao
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TestNotification : Notification2 {
    private val log: Logger by lazy { LoggerFactory.getLogger(TestNotification::class.java) }

    /**
     * Must be assigned before accept or reject runs, or the lateinit access throws.
     */
    lateinit var locationsProviderUtils: LocationsDao

    override fun getMessage(): String =
        "This is a test notification."

    override fun getIconUrl(): String? =
        null

    override fun getIconPlaceholder(): Int =
        R.drawable.ic_other_24px

    /**
     * The callback is cast to FeatureQueryCallback, so any other NotificationCallback throws
     * ClassCastException after the delete has already run.
     */
    override fun accept(callback: NotificationCallback) {
        locationsProviderUtils.deleteNotification(0)
        (callback as FeatureQueryCallback).respond("Test notification accepted.", true)
    }

    override fun reject(callback: NotificationCallback) {
        locationsProviderUtils.deleteNotification(0)
        (callback as FeatureQueryCallback).respond("Test notification rejected.", true)
    }

    /**
     * Only the type key is written, so nothing else about this notification is stored.
     */
    override fun toContentValues(): ContentValues {
        val cv = ContentValues()
        cv.put("type", "test")
        return cv
    }
}
