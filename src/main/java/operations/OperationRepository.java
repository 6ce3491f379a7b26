/*
 * Queue contract for operations. enqueue adds one without waiting, enqueueAndWait suspends until a
 * boolean outcome arrives, and containsInstanceOf checks by Kotlin class. awaitInitialized and
 * forceExecuteOperations cover startup waiting and immediate processing.
 */
package operations;

import com.onesignal.core.internal.operations.Operation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

/**
 * operation queue and processing
 */

public interface OperationRepository {

    void enqueue(
        @NotNull
        final Operation operation,
        final boolean enforceExecution
    );

    Object enqueueAndWait(
        @NotNull
        final Operation operation,
        final boolean enforceExecution,
        @NotNull
        final Continuation<? super Boolean> callback
    );

    <T extends Operation> boolean containsInstanceOf(
        @NotNull
        KClass<T> operation
    );

    Object awaitInitialized(@NotNull
    Continuation<? super Unit> continuation);

    void forceExecuteOperations();
}
