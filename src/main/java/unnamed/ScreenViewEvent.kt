package unnamed

import ly.iterative.itly.Itly

/**
 * A screen's view event for AnalyticsController.track, chosen by id. Id 13 is the trial offer
 * screen; any id without a branch sends nothing.
 */
class ScreenViewEvent(val id: Int) : Runnable {
    override fun run() {
        when (id) {
            13 -> Itly.viewTrialMessage()
        }
    }
}
