/*
 * Builds URLs for object photos. getPhotoUrl formats a photo endpoint from an id and a size, and
 * getPhotoUrlWithFallback uses it. When there is no photo id, getPhotoUrlWithFallback returns a
 * terrain map thumbnail URL for the object instead.
 */
package com.dalsatix.gaiaCloud

import android.content.Context
import androidx.window.layout.WindowMetricsCalculator
import com.dalsatix.subscription.EndPoint
import java.util.UUID
import kotlin.math.roundToInt

object GaiaCloudUtils {

    @JvmStatic
    fun generateUniqueId(): String {
        return UUID.randomUUID().toString()
    }

    @JvmStatic
    fun getPhotoUrlWithFallback(
        photoId: String?,
        type: String,
        objectId: Long,
        size: GaiaCloudPhotoSize,
        ctx: Context
    ): String? {
        // This is computed before the empty check so the catch below can return it; when there is
        // no photo id it is always null.
        val photoUrl = getPhotoUrl(photoId, size)

        if (photoId.isNullOrEmpty()) {
            // No photo: fall back to a terrain map thumbnail of the object
            val apparentWidth: Int
            val apparentHeight: Int
            try {
                apparentWidth = if (size == GaiaCloudPhotoSize.FULL) {
                    val wm = WindowMetricsCalculator.getOrCreate()
                        .computeCurrentWindowMetrics(ctx)
                    val width = wm.bounds.width()
                    width
                } else {
                    // Sizes other than FULL need a numeric sizeString, since a non-numeric one
                    // throws NumberFormatException and lands in the catch.
                    size.sizeString.toInt()
                }

                // The height is 45% of the width, rounded, so a width of 400 gives a height of
                // 180.
                apparentHeight = (apparentWidth * 0.45f).roundToInt()
            } catch (e: Exception) {
                return photoUrl
            }

            return EndPoint.gaiaGpsUrl(
                "thumbnail/%s/%d/%d/%d/2/terrain/png",
                type,
                objectId,
                apparentWidth,
                apparentHeight
            )
        } else {
            return photoUrl
        }
    }

    // Get the URL for a cloud-stored photo
    fun getPhotoUrl(photoId: String?, size: GaiaCloudPhotoSize): String? {
        if (photoId.isNullOrEmpty()) return null
        else return EndPoint.gaiaGpsUrl(
            "api/objects/photo/%s/image/%s",
            photoId, size.sizeString
        )
    }
}
