/*
 * Allows a controller only when it is a RemoteControllerInfo whose remote user the media session
 * manager reports as trusted for media control. Every other kind of controller is refused.
 */
package unnamed;

import android.content.Context;
import android.media.session.MediaSessionManager;

/**
 * A {@link MediaControlPolicy} that only allows trusted controllers.
 */
public final class TrustedControllerPolicy extends MediaControlPolicy {

    /**
     * This class's constructor does not assign it, so it must be set before a remote controller is
     * checked.
     */
    public MediaSessionManager sessionManager;

    public TrustedControllerPolicy(Context context) {
        super(context);
    }

    @Override
    public final boolean isControllerAllowed(ControllerInfo target) {
        if (target instanceof RemoteControllerInfo) {
            final MediaSessionManager.RemoteUserInfo controller = ((RemoteControllerInfo) target).remoteUserInfo;
            return sessionManager.isTrustedForMediaControl(controller);
        }
        return false;
    }
}
