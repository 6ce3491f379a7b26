package app.ui2

import android.content.Intent

/**
 * Data class for starting activities for results.
 */
data class IntentInfo(val intent: Intent, val requestCode: Int)
