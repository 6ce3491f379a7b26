/*
 * Wraps listener and analytics callbacks as Runnables so they can be queued on an executor and run
 * later. Each runnable captures its arguments when built and delivers them only when run. Two
 * forward a result code and payload to a result callback. The status runnable delivers only while
 * its transport still holds the exact executor it was built with. The carousel callback builds a
 * runnable that reports the swipe direction to analytics by comparing the new card position with
 * its page index.
 */
package unnamed

import androidx.core.location.d
import androidx.profileinstaller.DeviceProfileWriter
import androidx.profileinstaller.ProfileInstaller
import androidx.viewpager2.widget.ViewPager2
import com.dalsatix.paywall.PaywallCarouselFragment
import java.util.concurrent.Executor
import ly.iterative.itly.ClickOnboardingCarousel
import ly.iterative.itly.Itly

private class CallbackRunnable2(
    private val target: Any?
) : Runnable {
        override fun run() {
            RuntimeStubs.consume(target)
            throw NullPointerException()
        }
    }

private class BasementCallbackRunnable(
  private val writer: DeviceProfileWriter,
  private val code: Int, private val data: Any?
) : Runnable {
  override fun run() {
    writer.c.onResultReceived(code, data)
  }
}

private class NewBasementCallbackRunnable(
  private val callback: ProfileInstaller.DiagnosticsCallback,
  private val code: Int, private val data: Any?
) : Runnable {
  override fun run() {
    callback.onResultReceived(code, data)
  }
}

/**
 * The identity check (===) means a transport that has since switched to another executor instance
 * receives nothing.
 */
private class CallbackRunnable(private val callback: StatusListenerTransport, private val executor: Executor, private val status: Int) : Runnable {
        override fun run() {
            if (callback.executor === executor) {
                callback.listener.onStatusChanged(status)
            }
        }
    }

private class TrackableCallbackRunnable(
  private val callback: d,
  private val executor: Executor,
  private val ttff: Int
) : Runnable {
      override fun run() {
          if (callback.b === executor) {
            callback.a.onFirstFix(ttff)
          }
      }
  }

private class PaywallCarouselPageChangeCallback(
    private val pageIndex: Int,
) : ViewPager2.OnPageChangeCallback() {
    /**
     * Example: with pageIndex 2, cardPosition 3 logs SELECT_NEXT_CARD, while 2 or lower, including
     * the same page, logs SELECT_PREVIOUS_CARD.
     */
    fun cardChangeRunnable(
        cardPosition: Int,
        card: PaywallCarouselFragment.CarouselCard,
    ) = Runnable {
        Itly.clickOnboardingCarousel(
            if (cardPosition > pageIndex) {
                ClickOnboardingCarousel.Action.SELECT_NEXT_CARD
            } else {
                ClickOnboardingCarousel.Action.SELECT_PREVIOUS_CARD
            },
            card.onboardingCardViewedType,
        )
    }
}
