/*
 * A Flow whose collection just runs the stored two-argument block with the collector and the
 * continuation.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.AbstractFlow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FunctionFlow extends AbstractFlow {
    public final Function2 block;

    public FunctionFlow(final Function2 block) {
        this.block = block;
    }

    @Override
    public final Object collectSafely(final FlowCollector flowCollector, final Continuation continuation) {
        final Object invoke = this.block.invoke(flowCollector, continuation);
        // The COROUTINE_SUSPENDED marker is passed up so the caller suspends; any other result is
        // dropped and Unit is returned.
        if (invoke == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return invoke;
        }
        return Unit.INSTANCE;
    }
}
