/*
 * Function-reference object named for ChannelCore.onSendRegFunction: given a channel, a select
 * instance and an element, it forwards them to ChannelCore.registerSelectForSend and returns Unit.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.selects.SelectInstance

class OnSendRegFunctionReference : FunctionReferenceImpl(
    3,
    ChannelCore::class.java,
    "onSendRegFunction",
    "onSendRegFunction(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
    0
), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The element in p3 passes through uncast.
        ChannelCore.registerSelectForSend(p1 as ChannelCore, p2 as SelectInstance<*>, p3)
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = OnSendRegFunctionReference()
    }
}
