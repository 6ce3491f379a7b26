/*
 * Logs failed requests for one of three operations, chosen by the kind fixed at construction. Kind
 * 0 reports the error code for a password reset email. Kind 1 reports the HTTP code for invitation
 * deletion. Any other kind reports both codes for removal of shared folder access. Missing-value
 * callbacks do nothing.
 */
package app.subscription;

import com.dalsatix.activities.sharing.InvitationOptionsFragment;
import com.dalsatix.activities.sharing.UserAccessOptionsFragment;

import app.util3.ValueHandler;

/** Logs failures of password reset, invitation deletion and shared folder access removal requests. */
public final class CallbackHandler implements ValueHandler {
    public final int kind;

    public CallbackHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onValue(Integer httpCode, String s, Integer errorCode) {
        // Kind values other than 0 and 1, including negatives, fall to the shared-folder message.
        // Each case logs with a different class's logger.
        switch (kind) {
            case 0:
                AuthManager.logger.error("Error sending password reset email: " + errorCode);
                return;
            case 1:
                InvitationOptionsFragment.logger.error(
                        "failed to delete invitation: " + httpCode);
                return;
            default:
                UserAccessOptionsFragment.LOGGER.error(
                        "failed to remove access to shared folder: httpCode="
                                + httpCode
                                + " errorCode="
                                + errorCode);
        }
    }

    @Override
    public void onMissing(int httpCode) {
        // no action is taken here
    }

    private final void handleCode(int i) {}
}
