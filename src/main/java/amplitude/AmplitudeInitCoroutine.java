/*
 * Runs one of two non-suspending coroutine bodies for an ExperimentController, chosen by variant.
 * Variant 0 builds a user from the controller, asks the experiment client to fetch for that user
 * and blocks on the returned future. Failures are logged rather than thrown, except cancellation.
 * Any other variant clears the client's lock storage and saves it while holding that lock. invoke
 * makes a fresh instance through create and runs invokeSuspend at once, so the result is
 * Unit.INSTANCE unless an exception escapes.
 */
package amplitude;

import storage.ExperimentLockUtils;

import app.lazy.TypedLazy;

import java.io.IOException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

import continuations.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import intrinsics.CoroutineSingletons;

import coroutines.SuspendLambda;

import org.slf4j.Logger;

import results.ResultKt;

import scopes.CoroutineScope;

import experiment.ExperimentClient;
import experiment.ExperimentClientImpl;
import experiment.ExperimentUser;

public final class AmplitudeInitCoroutine extends SuspendLambda implements Function2 {
    public final int variant;
    public final ExperimentController owner;

    public AmplitudeInitCoroutine(ExperimentController owner, Continuation completion, int variant) {
        super(2, completion);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Every nonzero variant is rebuilt as 1, which still selects the default branch, so the
        // copy behaves like the original.
        switch (variant) {
            case 0:
                return new AmplitudeInitCoroutine(owner, continuation, 0);
            default:
                return new AmplitudeInitCoroutine(owner, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = variant;
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        switch (kind) {
            case 0:
                // Both branches are identical, and neither body suspends, so invoke returns
                // Unit.INSTANCE or throws.
                return ((AmplitudeInitCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((AmplitudeInitCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object value) {
        try {
        switch (variant) {
            case 0: {
                ExperimentController owner = this.owner;
                TypedLazy loggerLazy = owner.logger;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows at once if the coroutine was resumed with a failure result.
                ResultKt.throwOnFailure(value);
                try {
                    if (false) throw (IOException) null;
                    if (false) throw (TimeoutException) null;
                    ExperimentClient client = owner.experiment;
                    // fetch returns a future, and get blocks the running thread until it
                    // completes, so the coroutine's thread stays blocked for the whole request.
                    ExperimentUser user = ExperimentController.createUser(owner);
                    ((ExperimentClientImpl) client).fetch(user).get();
                } catch (IOException e) {
                    ((Logger) loggerLazy.getValue()).error("IOException when trying to initialize Amplitude Experiments SDK", e);
                } catch (TimeoutException e) {
                    ((Logger) loggerLazy.getValue()).error("TimeoutException when trying to initialize Amplitude Experiments SDK", e);
                } catch (Exception e) {
                    // A CancellationException is thrown on, not logged, so cancellation still
                    // reaches the caller. The earlier catches give IOException and
                    // TimeoutException their own log messages.
                    if (e instanceof CancellationException) throw e;
                    ((Logger) loggerLazy.getValue()).error("Exception when trying to initialize Amplitude Experiments SDK", e);
                }
                return Unit.INSTANCE;
            }

            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(value);
                ExperimentClientImpl client = (ExperimentClientImpl) owner.experiment;
                // Clearing and saving under client.lock stops other code that locks the same
                // object from seeing or changing the storage between the two steps.
                synchronized (client.lock) {
                    client.lock.storage.clear();
                    ExperimentLockUtils.save(client.lock);
                }
                return Unit.INSTANCE;
            }
        }
        } catch (Throwable e) {
            // rethrow lets any Throwable, checked ones included, leave invokeSuspend unchanged and
            // unwrapped.
            throw rethrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
