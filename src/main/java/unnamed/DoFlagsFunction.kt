/*
 * Adapts doFlags on a DefaultExperimentClient receiver into a no-argument Function0.
 */
package unnamed

import com.amplitude.experiment.DefaultExperimentClient
import kotlin.jvm.internal.AdaptedFunctionReference

class DoFlagsFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    override fun invoke(): Any? {
        // Any other receiver, including null, makes this cast throw.
        return (receiver as DefaultExperimentClient).doFlags()
    }
}
