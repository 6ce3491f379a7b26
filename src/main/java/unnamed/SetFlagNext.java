/*
 * Middleware step that ignores the payload and only records that it ran, by setting the shared
 * AtomicBoolean to true; the flag is never reset here.
 */
package unnamed;

import com.amplitude.api.MiddlewareNext;
import com.amplitude.api.MiddlewarePayload;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SetFlagNext implements MiddlewareNext {
    public final AtomicBoolean flag;

    public SetFlagNext(AtomicBoolean flag) {
        this.flag = flag;
    }

    @Override
    public final void run(MiddlewarePayload payload) {
        this.flag.set(true);
    }
}
