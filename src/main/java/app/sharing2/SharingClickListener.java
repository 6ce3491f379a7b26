/*
 * Click handler for SharingInvitationFragment whose behaviour is fixed by the action code given at
 * construction.
 */
package app.sharing2;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.dalsatix.activities.sharing.SharingInvitationFragment;

import org.slf4j.Logger;

public final class SharingClickListener implements View.OnClickListener {
    public final int action;
    public final SharingInvitationFragment fragment;

    public SharingClickListener(SharingInvitationFragment sharingInvitationFragment, int action) {
        this.action = action;
        this.fragment = sharingInvitationFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SharingInvitationFragment sharingInvitationFragment = this.fragment;
        // Action 0 calls the fragment's checkEmailInput; any other value launches a pick intent
        // over email contact rows through the fragment's launcher, so an unknown code opens the
        // contact picker.
        switch (action) {
            case 0:
                sharingInvitationFragment.checkEmailInput();
                return;
            default:
                sharingInvitationFragment.getLauncher().launch(new Intent("android.intent.action.PICK", ContactsContract.CommonDataKinds.Email.CONTENT_URI));
                return;
        }
    }
}
