package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.IPostMessageService;

/**
 * Forwards post-message events to the client's {@link ICustomTabsCallback}.
 */
public final class CustomTabsPostMessageService extends IPostMessageService.Stub {
    /**
     * @param callback IPC interface offering the possibility to reply to the client.
     */
    @Override
    public void onMessageChannelReady(final ICustomTabsCallback callback, Bundle bundle) throws RemoteException {
        // Relays straight to the client callback. A RemoteException from the client propagates to
        // the binder caller.
        callback.onMessageChannelReady(bundle);
    }

    /**
     * @param callback IPC interface offering the possibility to reply to the client.
     */
    @Override
    public void onPostMessage(ICustomTabsCallback callback, String message, Bundle bundle) throws RemoteException {
        // The message and extras are passed on unchanged.
        callback.onPostMessage(message, bundle);
    }
}
