/*
 * Callable reference to loadFunction. The arity 2, owner class and JVM signature describe it for
 * reflection and equality, while invoking it just forwards to p0.e(p1).
 */
package app.descriptors

import app.reflect.proto.ProtoFunction
import kotlin.jvm.internal.FunctionReferenceImpl
import xp.u_2

object LoadFunctionReference : FunctionReferenceImpl(
    2,
    u_2::class.java,
    "loadFunction",
    "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;",
    0,
), (u_2, ProtoFunction) -> Any? {
    override operator fun invoke(p0: u_2, p1: ProtoFunction): Any? = p0.e(p1)
}
