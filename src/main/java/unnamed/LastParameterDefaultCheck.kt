package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.declaresOrInheritsDefaultValue

/**
 * Requires a last parameter that neither declares or inherits a default value nor is a vararg.
 */
object LastParameterDefaultCheck : (FunctionDescriptor) -> String? {
  override fun invoke(functionDescriptor: FunctionDescriptor): String? {
    val lastParameter = functionDescriptor.valueParameters.lastOrNull()
    // A function with no parameters fails too. The result is the failure message, or null when the
    // check passes.
    if (lastParameter == null ||
      lastParameter.declaresOrInheritsDefaultValue() || lastParameter.varargElementType != null) {
      return "last parameter should not have a default value or be a vararg"
    }

    return null
  }
}
