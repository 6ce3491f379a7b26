/*
 * Routes a system back press to one owner chosen by an integer type: the map stat bar fragment,
 * the profile web view fragment, a caller-supplied lambda, a navigation controller, or the
 * purchase activity. The two constructors differ in argument order and in the enabled state they
 * start with. The second starts disabled, so its owner must enable it before any back press
 * reaches handleOnBackPressed. Each branch casts target to the class it expects, so the type and
 * target given at construction must match, or the cast throws.
 */
package com.dalsatix.statViews

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import app.navigation.NavigationController
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.community.globalProfile.ProfileMenuWebviewFragment
import com.dalsatix.paywall.PurchaseSubscriptionActivity

// type selects which owner's back press is handled
class BackPressHandler : OnBackPressedCallback {
    private val type: Int
    private val target: Any

    // always starts enabled; the flag is not used
    constructor(type: Int, target: Any, flag: Boolean) : super(true) {
        this.type = type
        this.target = target
    }

    constructor(target: Any, type: Int) : super(false) {
        this.type = type
        this.target = target
    }

    override fun handleOnBackPressed() {
        when (type) {
            0 -> {
                val mainMap = target as MapStatBarFragment
                val statBar = mainMap.statBarLayout
                // When the bar is null or hidden this branch does nothing, yet the enabled
                // callback still takes the press.
                if (statBar != null && statBar.visibility == View.VISIBLE) {
                    mainMap.closeStatBar2()
                    mainMap.statBarLayout?.removeAllViews()
                }
            }
            1 -> {
                val fragment = target as ProfileMenuWebviewFragment
                fragment.logger.error("on back pressed handler")
                (fragment.activity as MainActivity).restoreMainUi()
                fragment.findNavController().navigate(R.id.load_community, null)
            }
            2 -> {
                // The lambda receives this callback, so it can disable or remove it itself.
                @Suppress("UNCHECKED_CAST")
                (target as (OnBackPressedCallback) -> Unit).invoke(this)
            }
            3 -> {
                (target as NavigationController).popBackStack()
            }
            else -> {
                val activity = target as PurchaseSubscriptionActivity
                // Outside onboarding a back press here does nothing; during onboarding it marks
                // onboarding complete in settings before finishing it.
                if (activity.isOnboarding) {
                    activity.settingsController.setBoolean(activity.settingsKeys.onboardingCompleteKey, true)
                    activity.onboardingController.finishOnboarding(activity)
                }
            }
        }
    }
}
