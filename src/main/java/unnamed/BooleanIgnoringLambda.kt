package unnamed

import kotlin.jvm.internal.Lambda

object BooleanIgnoringLambda : Lambda<Unit>(1), (Boolean) -> Unit {
    /**
     * No-op callback: the flag is accepted and discarded.
     */
    override fun invoke(value: Boolean) {
    }
}
