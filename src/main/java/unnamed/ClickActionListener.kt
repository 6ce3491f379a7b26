package unnamed

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.dalsatix.activities.sharing.EmailListAdapter
import com.dalsatix.mapviews.behaviors.MapBehavior

class ClickActionListener(
    private val navId: Int,
    private val action: Int,
    private val target: Any?,
) : View.OnClickListener {

    /**
     * Action 0 navigates to navId, with args as the destination arguments.
     */
    constructor(navId: Int, args: Bundle?) : this(navId, 0, args)

    override fun onClick(view: View) {
        when (action) {
            0 -> Navigation.findNavController(view).navigate(navId, target as Bundle?)
            // In this action navId carries the removed email's value, not a destination.
            1 -> (target as EmailListAdapter).listener.onEmailRemoved(navId)
            else -> {
                // Any action above 1 logs the purchase event and then starts the purchase flow.
                val behavior = target as MapBehavior
                behavior.analyticsController.track(BuySubscriptionEvent(navId))
                behavior.subscriptionController.buySubscription(behavior.app.mainActivity, null)
            }
        }
    }
}
