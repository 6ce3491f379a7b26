/*
 * Singleton function object that adapts MemberDeserializer.loadFunction into a two-argument
 * function: it takes the deserializer and a function proto and returns the loaded function
 * descriptor.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

internal class LoadFunctionReference : (MemberDeserializer, ProtoBuf.Function) -> SimpleFunctionDescriptor {
    
    /**
     * The constructor is private, so INSTANCE is the only instance.
     */
    private constructor() : super() {
    }
    public override fun invoke(deserializer: MemberDeserializer, proto: ProtoBuf.Function): SimpleFunctionDescriptor {
        return deserializer.loadFunction(proto);
    }
    companion object {
        public final val INSTANCE: LoadFunctionReference = LoadFunctionReference()
    }
}
