/*
 * A two-argument function that casts both arguments to CallableDescriptor and returns them as a
 * Pair in argument order; a non-null argument of another type throws ClassCastException.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor;

public final class DescriptorPairFactory implements Function2 {
    @Override
    public final Object invoke(Object firstDescriptor, Object secondDescriptor) {
        CallableDescriptor first = (CallableDescriptor)firstDescriptor;
        CallableDescriptor second = (CallableDescriptor)secondDescriptor;
        return new Pair(first, second);
    }
}
