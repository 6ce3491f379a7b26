// Stand-in for the Zendesk classic messaging SDK (not served here): the object-graph factory of the chat screen's main-thread handler.
package zendesk.classic.messaging;

import android.os.Handler;
import android.os.Looper;
import dagger.internal.Factory;

public final class MessagingActivityModule_HandlerFactory implements Factory<Handler> {
    public static MessagingActivityModule_HandlerFactory create() { return new MessagingActivityModule_HandlerFactory(); }
    @Override public Handler get() { return new Handler(Looper.getMainLooper()); }
}
