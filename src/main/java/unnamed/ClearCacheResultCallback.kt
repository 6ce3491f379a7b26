package unnamed

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.maps.AsyncOperationResultCallback
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.settings.ClearCachePreference
import com.dalsatix.settings.ClearCachePreferenceDialog
import com.dalsatix.uiUtil.UIUtils

/**
 * Answer of MapboxMap.clearData for [dialog] (moved out of MultiCallbackDispatcher, which also
 * answers the offline-region query under the same JVM signature).
 */
class ClearCacheResultCallback(private val dialog: ClearCachePreferenceDialog) : AsyncOperationResultCallback {
  public override fun run(result: Expected<String, None>) {
    val error : String? = result.error
    // Any error string counts as failure. Success is shown only when no error is present.
    if (error != null) {
      ClearCachePreferenceDialog.LOG.error("Error clearing cache: " + error)
      UIUtils.showDefaultLongToast(R.string.clear_cache_error)
    } else {
      UIUtils.showDefaultLongToast(R.string.clear_cache_success)
      // The summary is refreshed only when the dialog's preference is a ClearCachePreference.
      val preference : ClearCachePreference? = dialog.getPreference() as? ClearCachePreference
      preference?.loadSummary()
    }
  }
}
