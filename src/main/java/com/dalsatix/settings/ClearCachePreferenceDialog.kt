/*
 * Preference dialog that, when the user confirms, clears Mapbox's stored data for the
 * application's default resource options and reports the outcome through a
 * ClearCacheResultCallback bound to this dialog.
 */
package com.dalsatix.settings

import android.os.Bundle
import androidx.preference.PreferenceDialogFragmentCompat
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ResourceOptionsManager
import com.dalsatix.MapApplication
import com.dalsatix.util.LogUtil
import org.slf4j.Logger
import unnamed.ClearCacheResultCallback

class ClearCachePreferenceDialog : PreferenceDialogFragmentCompat() {
    companion object {
        val LOG: Logger = LogUtil.getLogger(ClearCachePreferenceDialog::class.java)

        fun newInstance(prefKey: String): ClearCachePreferenceDialog {
            val dialog = ClearCachePreferenceDialog()
            val args = Bundle()
            // PreferenceDialogFragmentCompat looks up its target preference under the "key"
            // argument.
            args.putString("key", prefKey)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onDialogClosed(positiveResult: Boolean) {
        // Cancelling does nothing, and a null context means the fragment is detached, so clearing
        // is skipped.
        if (positiveResult && context != null) {
            val resourceOptions = ResourceOptionsManager.getDefault(MapApplication.getInstance()).resourceOptions
            MapboxMap.clearData(resourceOptions, ClearCacheResultCallback(this))
        }
    }
}
