/*
 * Runnable that hands a media session token to a service implementation. When the Bundle list in
 * serviceImpl.a is not empty and the token has an extra binder, each Bundle gets that binder under
 * extra_session_binder. A non-empty list is cleared whether or not there was a binder. The
 * platform token is then set on serviceImpl.b.
 */
package unnamed;

import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.IInterface;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.BundleCompat;

import java.util.ArrayList;

public final class SessionTokenSetter implements Runnable {
    public final androidx.media.i service;
    public final MediaSessionCompat.Token token;

    public SessionTokenSetter(androidx.media.i serviceImpl, MediaSessionCompat.Token token) {
        this.service = serviceImpl;
        this.token = token;
    }

    @Override
    public final void run() {
        androidx.media.i serviceImpl = this.service;
        boolean isEmpty = serviceImpl.a.isEmpty();
        MediaSessionCompat.Token token = this.token;
        if (!isEmpty) {
            IInterface extraBinder = token.getExtraBinder();
            ArrayList<Bundle> arrayList = serviceImpl.a;
            if (extraBinder != null) {
                for (Bundle bundle : arrayList) {
                    BundleCompat.putBinder(bundle, "extra_session_binder", extraBinder.asBinder());
                }
            }
            arrayList.clear();
        }
        // Runs whether or not any bundles were waiting; the wrapped object of the compat token is
        // cast to the platform MediaSession.Token.
        serviceImpl.b.setSessionToken((MediaSession.Token) token.getToken());
    }
}
