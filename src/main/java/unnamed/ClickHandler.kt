/*
 * Routes a click by kind: kinds 0 and 1 pass the selected flag to the paywall listener's premium
 * or outside-plus subscribe callback, and any other kind posts the flag as a fragment result from
 * the photo visibility selector, then launches a follow-up coroutine.
 */
package unnamed

import android.os.Bundle
import android.view.View

import androidx.fragment.app.setFragmentResult

import com.dalsatix.activities.privacy.PhotoVisibilitySelectorFragment
import com.dalsatix.paywall.PaywallCarouselFragment

import kotlinx.coroutines.launch

class ClickHandler(
    private val kind: Int,
    private val target: Any,
    private val selected: Boolean,
) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (kind) {
      0 ->
          (target as PaywallCarouselFragment.OnCarouselButtonClickedListener)
              .onPremiumSubscribeButtonClicked(selected)
      1 ->
          (target as PaywallCarouselFragment.OnCarouselButtonClickedListener)
              .onOutsidePlusSubscribeButtonClicked(selected)
      else -> {
        // These casts throw if the target does not match its kind.
        val fragment = target as PhotoVisibilitySelectorFragment
        val bundle = Bundle()
        bundle.putBoolean("selected_public", selected)
        fragment.setFragmentResult("select_photo_visibility_request_key", bundle)
        fragment.activityIoCoroutineScope.launch(
            block = PhotoVisibilitySelectorCoroutine(fragment, null),
        )
      }
    }
  }
}
