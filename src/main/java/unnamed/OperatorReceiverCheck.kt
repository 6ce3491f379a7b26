package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.typeUtil.isSubtypeOf
import kotlin.reflect.jvm.internal.impl.util.OperatorChecks

object OperatorReceiverCheck : Lambda<String?>(1), (FunctionDescriptor) -> String? {
    override fun invoke(functionDescriptor: FunctionDescriptor): String? {
        // The dispatch receiver is preferred and the extension receiver is the fallback. If
        // neither exists, the check fails at once.
        val receiver = (functionDescriptor.getDispatchReceiverParameter() ?: functionDescriptor.getExtensionReceiverParameter()) ?: return "receiver must be a supertype of the return type"
        val returnType: KotlinType? = functionDescriptor.getReturnType()
        if (returnType != null) {
            // If the return type is a subtype of the receiver type, the check passes. For example,
            // a return type of Int passes with a receiver of type Number.
            if (returnType.isSubtypeOf(receiver.getType())) {
                return null
            }
        }
        // Otherwise the expect-class check decides whether the function is accepted.
        if (!OperatorChecks.incDecCheckForExpectClass(functionDescriptor, receiver)) {
            return "receiver must be a supertype of the return type"
        }
        return null
    }
}
