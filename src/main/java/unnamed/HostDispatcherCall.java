/*
 * Remote call that picks a HostDispatcher static method by its type code, passing the stored
 * dispatcher: 0 calls e, 1 calls c, and any other value calls a.
 */
package unnamed;

import androidx.car.app.HostDispatcher;
import androidx.car.app.utils.RemoteUtils;

public final class HostDispatcherCall implements RemoteUtils.RemoteCall {
    public final int type;
    public final HostDispatcher dispatcher;

    @Override
    public final Object call() {
        switch(this.type) {
            case 0:
                return HostDispatcher.e(this.dispatcher);
            case 1:
                return HostDispatcher.c(this.dispatcher);
            default:
                return HostDispatcher.a(this.dispatcher);
        }
    }

    public HostDispatcherCall(HostDispatcher dispatcher, int type) {
        super();
        this.type = type;
        this.dispatcher = dispatcher;
    }
}
