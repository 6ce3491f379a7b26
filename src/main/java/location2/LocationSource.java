/*
 * Event-notifier contract for a location provider. Listeners subscribe and unsubscribe, the last
 * known fix can be read, and start and stop are suspending Kotlin calls that take a continuation.
 */
package location2;

import android.location.Location;

import com.onesignal.common.events.IEventNotifier;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

/**
 * wrapper interface to provide location source(s)
 */

public interface LocationSource extends IEventNotifier {

    @Override
    void subscribe(Object listener);

    @Override
    void unsubscribe(Object callback);

    @Override
    boolean getHasSubscribers();

    Location getLastLocation();

    Object start(
        @NotNull
        Continuation<? super Boolean> continuation);

    Object stop(
        @NotNull
        Continuation<? super Unit> continuation);
}
