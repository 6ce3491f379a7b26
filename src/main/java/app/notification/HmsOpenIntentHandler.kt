/*
 * Suspend callable that reads the handler from the shared Ref.ObjectRef only when invoked, not
 * when built. It passes the opened HMS notification activity and its intent to that handler.
 */
package app.notification

import android.content.Intent
import app.notification2.HmsNotificationIntentHandler
import com.onesignal.notifications.activities.NotificationOpenedActivityHMS
import kotlin.jvm.internal.Ref

internal class HmsOpenIntentHandler(
    private val holder: Ref.ObjectRef<HmsNotificationIntentHandler>,
    private val openedActivity: NotificationOpenedActivityHMS,
    private val intent: Intent
) {
    suspend operator fun invoke() {
        val handler = holder.element
        handler.handleHMSNotificationOpenIntent(openedActivity, intent)
    }
}
