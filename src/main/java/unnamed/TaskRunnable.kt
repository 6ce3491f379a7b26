/*
 * Runs one deferred action chosen by kind, using four untyped slots that each branch casts back to
 * its own types. Kind 0 notifies a sync-status listener, 1 delegates to Uploader.a, 2 shows a map
 * source update dialog, and any other kind logs a paywall carousel swipe. The secondary
 * constructors fix kind to 3 or 2 and fill the slots that the matching branch reads.
 */
package unnamed

import android.app.AlertDialog
import android.os.Bundle
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.dalsatix.R
import com.dalsatix.maps.MapSource
import com.dalsatix.notifications.MapSourceUpdateNotification
import com.dalsatix.notifications.NotificationCallback
import com.dalsatix.paywall.PageChangeCallback
import com.dalsatix.paywall.PaywallCarouselFragment
import com.dalsatix.util.StringUtils
import ly.iterative.itly.ClickPaywallCarousel
import ly.iterative.itly.Itly

class TaskRunnable(private val owner: Any?, private val payload: Any?, private val value: Int, private val extra: Any?, private val kind: Int): Runnable {

    constructor(
        value: Int,
        callback: PageChangeCallback,
        previousPage: PaywallCarouselFragment.CarouselCard,
        fragment: PaywallCarouselFragment
    ) : this(callback, previousPage, value, fragment, 3)

    constructor(
        notification: MapSourceUpdateNotification,
        value: Int,
        mapSource: MapSource?,
        callback: NotificationCallback
    ) : this(notification, mapSource, value, callback, 2)

    override fun run() {
        when (kind) {
            // Nothing happens when no listener holder is set, and the value slot becomes the
            // status int.
            0 -> (this.owner as SyncStatusHolder).listenerHolder?.let { it.listener.onStatusChanged(this.payload as String?, this.value, this.extra as Bundle?) }
            1 -> Uploader.a(this.owner as Uploader, this.payload as TransportContext?, this.value, this.extra as Runnable?)
            2 -> {
                val notification = this.owner as MapSourceUpdateNotification
                val mapSource = this.payload as MapSource?
                val callback = this.extra as NotificationCallback
                val mapSource1 = notification.mapSource!!
                // The value slot is shown as a formatted byte size. The positive button receives
                // the notification's current map source, asserted non-null, together with the
                // payload source. The callback also goes to DialogDismissListener on dismissal.
                AlertDialog.Builder(notification.app.mainActivity)
                    .setMessage(
                        notification.app.getString(
                            R.string.mapsource_update_accept_confirmation,
                            StringUtils.formatByteSize(value))
                    )
                    .setPositiveButton(
                        R.string.mapsource_update_accept_update_now,
                        MapSourceDialogClickListener(notification, mapSource1, mapSource, callback)
                    )
                    .setNeutralButton(R.string.mapsource_update_accept_update_later, null)
                    .setOnDismissListener(DialogDismissListener(callback, 2))
                    .show()
            }

            else -> {
                val callback = owner as PageChangeCallback
                val fragment = extra as PaywallCarouselFragment
                val previousPage = payload as PaywallCarouselFragment.CarouselCard
                val newPage = value
                val action =
                    if (newPage > callback.lastPage) {
                        ClickPaywallCarousel.Action.SELECT_NEXT_CARD
                    } else {
                        ClickPaywallCarousel.Action.SELECT_PREVIOUS_CARD
                    }

                Itly.clickPaywallCarousel(
                    action,
                    previousPage.paywallCardViewedType,
                    fragment
                        .viewModel
                        .paywallTriggerSource
                        .analyticsViewPaywallCarouselTrigger,
                )
            }
        }
    }
}
