package unnamed

import android.app.AlertDialog
import android.view.View
import com.dalsatix.R
import com.dalsatix.settings.ChangeEmailFragment
import com.dalsatix.subscription.LoginCodes
import com.dalsatix.subscription.LoginStatus

class ChangeEmailResultHandler(
    @JvmField val fragment: ChangeEmailFragment
) : (LoginStatus) -> Unit {
    /**
     * Handle the result of a request to change the login email. Goes back when a new email
     * was returned, shows an error dialog when an error code was returned.
     *
     * @param loginStatus Contains either an email or an error code.
     */
    override fun invoke(loginStatus: LoginStatus) {
        val (updatedEmailAddress, errorCode) = loginStatus

        // Progress is hidden for every outcome, even one with neither an email nor an error code.
        fragment.binding.progressContainer.visibility = View.GONE

        // An email equal to the old one counts as no change, so it falls through to the error
        // check and the screen stays open.
        if (updatedEmailAddress != null && updatedEmailAddress != fragment.currentEmail) {
            fragment.binding.nameField.setText("")
            fragment.binding.descriptionField.setText("")
            fragment.app.mainActivity.popBackStack()
            return
        }

        // A status with an email is the signed-in account (its code is 0), not a failed change.
        if (errorCode != null && updatedEmailAddress == null) {
            AlertDialog.Builder(fragment.activity)
                .setTitle(R.string.error)
                .setMessage(LoginCodes.getStringResourceForSubscriptionError(errorCode))
                .create().show()
        }
    }
}
