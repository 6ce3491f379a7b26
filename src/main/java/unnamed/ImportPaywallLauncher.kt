/*
 * Coroutine body that opens the paywall on the importer's app main activity, with ImportFile as
 * the trigger; the scope is unused.
 */
package unnamed

import com.dalsatix.paywall.PaywallTriggerSource
import com.dalsatix.util.FileImporter
import kotlinx.coroutines.CoroutineScope

class ImportPaywallLauncher(
    private val importer: FileImporter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        importer.app.mainActivity.showPaywall(PaywallTriggerSource.ImportFile)
    }
}
