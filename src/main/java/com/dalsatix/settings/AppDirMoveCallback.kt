/*
 * Permission callback that moves the fragment's root folder to appDir once access is granted.
 */
package com.dalsatix.settings

import com.dalsatix.R
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.PermissionCheck

import java.io.File

class AppDirMoveCallback(
    val fragment: PreferenceStorageFragment,
    val appDir: File,
) : PermissionCheck.PermissionCallback {
    override fun exec(granted: Boolean) {
        if (granted) {
            fragment.moveRootFolder(appDir)
        } else {
            // Denial leaves the folder where it is and only informs the user.
            UIUtils.showDefaultLongToast(R.string.app_dir_without_storage)
        }
    }
}
