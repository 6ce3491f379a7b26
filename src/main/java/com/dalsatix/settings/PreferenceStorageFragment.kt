/*
 * Storage settings screen that shows where the app's root folder lives, lets the user move it, and
 * opens a custom clear-cache dialog. onCreatePreferences inflates the screen and writes a summary
 * for the root path preference from the app's init state and the root folder's parent path.
 * showRootSelectionDialog collects candidate folders and passes the pick to moveRootFolder, which
 * ensures the target exists, shows a non-cancelable progress dialog and starts moveStorage on the
 * injected IO scope.
 */
package com.dalsatix.settings

import android.app.ProgressDialog
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.dalsatix.uiUtil.UIUtils
import unnamed.QuitDialogListener
import androidx.preference.DialogPreference
import androidx.preference.Preference
import androidx.preference.TwoStatePreference
import unnamed.MultiCallbackDispatcher
import android.os.Environment
import com.dalsatix.util.FileUtil
import com.dalsatix.util.showDefaultToast
import com.dalsatix.MapApplication
import com.dalsatix.di.ActivityIoCoroutineScope
import com.dalsatix.di.IoDispatcher
import com.dalsatix.di.MainDispatcher
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.BackgroundMaintenanceCoroutine
import com.dalsatix.maps.MapDownloadController
import com.dalsatix.threading.ThreadPoolExecutors
import org.slf4j.LoggerFactory
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PreferenceStorageFragment : Hilt_PreferenceStorageFragment() {
    @Inject
    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    @IoDispatcher
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var fileUtil: FileUtil

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var mapDownloadController: MapDownloadController

    @Inject
    lateinit var threadPoolExecutors: ThreadPoolExecutors

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var settingsKeys: SettingsKeys

    @Inject
    @ActivityIoCoroutineScope
    lateinit var ioCoroutineScope: CoroutineScope
    override fun onDisplayPreferenceDialog(preference: Preference) {
        // A null key compares as false, so only the "global.cache.clear" preference opens the
        // dialog here.
        if (preference.key?.equals("global.cache.clear") == true) {
            // The dialog gets KEY_CLEAR_CACHE through its arguments and this fragment as its
            // target, and is shown under a fixed tag.
            val prefKey = settingsKeys.KEY_CLEAR_CACHE
            val dialog = ClearCachePreferenceDialog()
            val bundle = Bundle()
            bundle.putString("key", prefKey)
            dialog.arguments = bundle
            dialog.setTargetFragment(this, 0)
            dialog.show(parentFragmentManager, "com.dalsatix.settings.ClearCachePreferenceDialog.DIALOG")
        }
    }

    /**
     * Queried on every read rather than cached, so it is null until the screen has been inflated.
     */
    val rootPathPreference: Preference?
        get() = findPreference(settingsKeys.KEY_APP_DIR)

    /** The log-level (verbose logging) switch, when this screen shows it. */
    val levelCheckBox: TwoStatePreference?
        get() = findPreference(settingsKeys.KEY_VERBOSE_LOGGING)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceManager.sharedPreferencesName = getString(R.string.const_pref_name)
        setPreferencesFromResource(R.xml.preference_section_storage, rootKey)

        // An uninitialized app takes priority over a missing root folder when choosing the error
        // summary.
        val rp = fileUtil.getAppDir()
        if (!app.initialized) {
            rootPathPreference?.setSummary(R.string.error_invalid_root_path)
        } else if (rp == null) {
            rootPathPreference?.setSummary(R.string.error_sd_not_available)
        } else {
            rootPathPreference?.let { preference ->
                // Short display name of the storage volume that holds the root folder
                val absolutePath: String? = rp.parentFile.absolutePath
                val context = FileUtil.app
                val internalStorage = Environment.getExternalStorageDirectory()
                preference.summary = if (absolutePath != null) {
                    // Internal when the internal storage path starts with the parent path;
                    // otherwise the path is cut just before the first marker found. Example:
                    // "/storage/ABCD/Android/data/x" becomes "/storage/ABCD/".
                    if (internalStorage != null && internalStorage.absolutePath.indexOf(absolutePath) == 0) {
                        context.getString(R.string.internal_storage)
                    } else if (absolutePath.indexOf("extSdCard") > 0) {
                        context.getString(R.string.sd_card)
                    } else if (absolutePath.indexOf("Android/") > 0) {
                        absolutePath.substring(0, absolutePath.indexOf("Android/"))
                    } else if (absolutePath.indexOf("au.") > 0) {
                        absolutePath.substring(0, absolutePath.indexOf("au."))
                    } else if (absolutePath.indexOf("com.") > 0) {
                        absolutePath.substring(0, absolutePath.indexOf("com."))
                    } else {
                        absolutePath
                    }
                } else {
                    null
                }
            }
        }
        // The click listener is attached whichever summary was chosen, including the error cases.
        rootPathPreference?.onPreferenceClickListener = MultiCallbackDispatcher(this, 20)
    }

    /**
     * Looks up directly in preferenceScreen, which must already be inflated.
     */
    override fun <T : Preference> findPreference(key: CharSequence): T? = this.preferenceScreen.findPreference(key)

    /**
     * Offers internal and external storage as the new root folder; the picked one gets the root
     * folder moved to it. With an invalid app dir the dialog can't be dismissed, only quit.
     */
    fun showRootSelectionDialog(currentRoot: File?) {
        // With a valid root and downloads running, the move is refused; when the root is invalid
        // this check is skipped.
        if (app.validAppDir && app.downloadStatusController.activeDownloadCount > 0) {
            UIUtils.showDefaultLongToast(R.string.has_active_downloads)
            return
        }
        val destinations = HashMap<String, File>()
        val internal = fileUtil.defaultAppDir()
        val external = fileUtil.externalAppDir()
        // Internal storage is offered only when the current root is known and is elsewhere;
        // emulated internal storage with no external one shows a toast instead.
        if (currentRoot != null && internal != null && currentRoot != internal) {
            if (fileUtil.isExternalStorageEmulated(internal) && external == null) {
                UIUtils.showDefaultToast(R.string.no_external_storage)
            } else {
                destinations[getString(R.string.internal_storage)] = internal
            }
        }
        // An identity check, so an external folder is listed unless it is the same File object as
        // internal.
        if (external != null && internal !== external) {
            destinations[getString(R.string.external_storage)] = external
        }
        if (destinations.isEmpty()) {
            UIUtils.showDefaultToast(R.string.no_external_storage)
            return
        }
        // One array feeds both the dialog items and the click lookup, so `which` always indexes
        // the name that was shown.
        val dirNames = destinations.keys.toTypedArray()
        val builder = AlertDialog.Builder(requireActivity())
            .setTitle(R.string.choose_root_folder)
            .setItems(dirNames) { _, which -> moveRootFolder(destinations.getValue(dirNames[which])) }
            .setCancelable(app.validAppDir)
        if (app.validAppDir) {
            builder.setNegativeButton(R.string.cancel, null)
        } else {
            builder.setNegativeButton(R.string.quit, QuitDialogListener.INSTANCE)
        }
        builder.create().show()
    }

    fun moveRootFolder(to: File) {
        // A missing target is created first; if that fails a toast is shown and nothing else
        // happens.
        if (!to.exists()) {
            val created = to.mkdirs()
            if (!created) {
                context?.let { it.showDefaultToast(R.string.unable_to_write_folder, false) }
                return
            }
        }

        val from = fileUtil.getAppDir()

        // Non-cancelable and indeterminate, so the user stays on it while the move runs; it is
        // passed on to moveStorage.
        val moveProgress =
            ProgressDialog(app.mainActivity).apply {
                setMessage(app.baseContext.getString(R.string.msg_moving_cache))
                isIndeterminate = true
                setCancelable(false)
                show()
            }
        logger.info("Moving root folder from ${from.absolutePath} to ${to.absolutePath}")
        // with supplies a BackgroundMaintenanceCoroutine as the extra receiver that moveStorage
        // needs, while it is called on this fragment.
        ioCoroutineScope.launch {
            with(BackgroundMaintenanceCoroutine()) {
                this@PreferenceStorageFragment.moveStorage(moveProgress, from, to)
            }
        }
    }

    companion object {
        val logger = LoggerFactory.getLogger(PreferenceStorageFragment::class.java)
    }
}
