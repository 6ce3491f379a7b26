/*
 * Supplies the logger for OnboardingActivity, obtained from LogUtil each time it is invoked.
 */
package unnamed

import com.dalsatix.activities.onboarding.OnboardingActivity
import com.dalsatix.util.LogUtil
import org.slf4j.Logger

object OnboardingLoggerProviderLambda : () -> Logger {
  override fun invoke(): Logger = LogUtil.getLogger(OnboardingActivity::class.java)
}
