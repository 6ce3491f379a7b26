/*
 * Starts onboarding from the given activity, passing false to the intent factory, then finishes
 * that activity.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.dalsatix.activities.onboarding.OnboardingActivity

internal suspend fun launchOnboarding(activity: FragmentActivity) {
        val onboardIntent = OnboardingActivity.createStartIntent(
            activity,
            false
        )
        activity.startActivity(onboardIntent)
        activity.finish()
    }
