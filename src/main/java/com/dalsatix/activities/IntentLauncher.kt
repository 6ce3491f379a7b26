/*
 * Starts the activity for result with an IntentInfo's intent and request code; a null IntentInfo
 * throws.
 */
package com.dalsatix.activities

class IntentLauncher(private val instance: SaveToFileActivity) : Function1<SaveToFileActivity.IntentInfo?, Unit> {
    override fun invoke(intentInfo: SaveToFileActivity.IntentInfo?) {
        val intent = intentInfo!!.intent
        val requestCode = intentInfo.requestCode
        instance.startActivityForResult(intent, requestCode)
    }
}
