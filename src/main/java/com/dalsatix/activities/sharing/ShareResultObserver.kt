/*
 * Reacts to share results posted by SharingInvitationViewModel. Each non-null result hides the
 * fragment's loading view and shows one toast chosen from its counts. The observer then posts null
 * back, so the same result is not shown twice.
 */
package com.dalsatix.activities.sharing

import android.content.Context
import android.view.View
import android.widget.Toast
import com.dalsatix.R

class ShareResultObserver(
    val fragment: SharingInvitationFragment,
    val context: Context
) : Function1<SharingInvitationViewModel.ShareResult?, Unit> {
    override fun invoke(shareResult: SharingInvitationViewModel.ShareResult?) {
        if (shareResult != null) {
            fragment.binding.loadingView.setVisibility(View.GONE)

            // Zero successes and zero failures is what sendInvitations posts when there is no
            // folder or no recipients.
            if (shareResult.failures == 0 && shareResult.successes == 0) {
                Toast.makeText(context, R.string.sharing_invitation_no_recipients, Toast.LENGTH_SHORT).show()
            } else if (shareResult.failures > 0) {
                Toast.makeText(
                    context,
                    fragment.getString(
                        R.string.sharing_invitation_send_failure,
                        shareResult.failures,
                        shareResult.successes
                    ),
                    Toast.LENGTH_LONG
                ).show()
            } else {
                Toast.makeText(context, R.string.sharing_invitation_send_success, Toast.LENGTH_SHORT).show()
                fragment.binding.message.text?.clear()
            }

            // clear the handled result
            fragment.viewModel.shareResultLiveData.postValue(null)
        }
    }
}
