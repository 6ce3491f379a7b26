package unnamed

import com.dalsatix.activities.privacy.PrivacySelectorFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Waits 50 ms, then runs [PrivacySelectorUpdateBlock] for the fragment on its main dispatcher.
 */
class PrivacySelectorDelayTask(val fragment: PrivacySelectorFragment) {

  suspend operator fun invoke() {
    // The delay runs on the caller's context, and only the update block is moved to the main
    // dispatcher.
    delay(50L)
    withContext(fragment.mainDispatcher) {
      PrivacySelectorUpdateBlock(fragment).invoke()
    }
  }
}
