/*
 * Opens the main activity's paywall with the import-file trigger source.
 */
package unnamed

import com.dalsatix.paywall.PaywallTriggerSource
import com.dalsatix.util.FileImporter

suspend fun showImportPaywall(fileImporter: FileImporter) {
  fileImporter.app.mainActivity.showPaywall(PaywallTriggerSource.ImportFile)
}
