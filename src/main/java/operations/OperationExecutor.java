/*
 * Contract for running batches of operations. getOperations exposes a list of strings, and execute
 * runs a list of operations as a suspending call that yields an ExecutionResponse and may throw
 * JSONException.
 */
package operations;

import java.util.List;

import com.onesignal.core.internal.operations.ExecutionResponse;
import com.onesignal.core.internal.operations.Operation;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

/**
 * executor of operations
 */

public interface OperationExecutor {

    @NotNull
    List<String> getOperations();

    Object execute(
        @NotNull
        List<? extends Operation> operations,
        @NotNull
        Continuation<? super ExecutionResponse> continuation)
        throws JSONException;
}
