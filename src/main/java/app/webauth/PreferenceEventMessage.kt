package app.webauth

import androidx.annotation.StringRes

/**
 * A message for the page, given as a string resource id.
 */
data class PreferenceEventMessage(@StringRes val messageResId: Int) : PageState()
