/*
 * Shows a toast with the save result's string, then finishes the activity; a null result throws.
 */
package com.dalsatix.activities

import com.dalsatix.uiUtil.UIUtils

class SaveResultHandler(private val instance: SaveToFileActivity) : Function1<SaveToFileActivity.SaveResult?, Unit> {
    override fun invoke(result: SaveToFileActivity.SaveResult?) {
        UIUtils.showDefaultToast(result!!.stringId)
        instance.finish()
    }
}
