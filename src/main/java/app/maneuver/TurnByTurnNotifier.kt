/*
 * Builds the turn-by-turn navigation notification from one reused NotificationBuilder, set up once
 * in the constructor with icon, flag, navigation category and low priority. Each buildNotification
 * call rewrites the title and a text made of the formatted distance and the instruction. It sets
 * the large icon to a single-color copy of the maneuver's icon, or clears the icon when there is
 * no maneuver.
 */
package app.maneuver

import android.app.Notification
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.lazy.LazyFactory
import app.util3.UnitFormat
import com.dalsatix.android.gaiagps.pro.R
import notification.NotificationBuilder

class TurnByTurnNotifier(private val context: Context) {
    private val builder: NotificationBuilder
    private val lazyValue = LazyFactory.lazy {
        builder.setLargeIcon(null as Bitmap?)
    }

    init {
        builder = NotificationBuilder(context, TAG)
        builder.notification.icon = R.drawable.icon
        builder.setFlag(2, true)
        builder.category = "navigation"
        builder.priority = -1

    }

    fun buildNotification(maneuverInfo: ManeuverInfo): Notification {
        // A missing distance is formatted as 0, and a missing instruction becomes an empty string.
        val distStr = UnitFormat.formatDistance(maneuverInfo.distanceToManeuver ?: 0.0, true, 1, true)
        val instr = maneuverInfo.maneuver?.instruction ?: ""

        builder.contentTitle = NotificationBuilder.limitLength(context.resources.getString(R.string.turn_by_turn_notification_title))
        builder.contentText = NotificationBuilder.limitLength(
            context.resources.getString(
                R.string.turn_by_turn_notification_content, distStr, instr))
        builder.priority = -1
        if (maneuverInfo.maneuver == null) builder.setLargeIcon(null as Bitmap?)
        maneuverInfo.maneuver?.let {
            val options = BitmapFactory.Options().also {
                // Allow this bitmap to be mutated
                it.inMutable = true
            }
            val bitmap = BitmapFactory.decodeResource(context.resources,  ManeuverIcons.getManeuverIconRes(it), options)
            // Keep only the alpha channel so the icon is drawn in a single color
            for (x in 0 until bitmap.width)
                for (y in 0 until bitmap.height) {
                    val color = bitmap.getPixel(x, y)
                    // The mask -0x1000000 equals 0xFF000000, so it keeps the alpha bits and zeroes
                    // the color bits. Each visible pixel becomes black with its original opacity,
                    // and fully transparent pixels are left as they are.
                    val alpha = -0x1000000 and color
                    if (alpha != 0) {
                        bitmap.setPixel(x, y, alpha)
                    }
                }
            // Without a maneuver this is skipped and the large icon is cleared above instead.
            builder.setLargeIcon(bitmap)
        }

        return builder.build()
    }

    companion object {
        val TAG = TurnByTurnNotifier::class.java.simpleName
    }
}
