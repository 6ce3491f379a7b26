/*
 * Maps a ProtoBuf type to its argument count, for use wherever a one-argument function is
 * expected.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

object ArgumentCountSelector : Lambda<Int>(1), Function1<ProtoBuf.Type, Int> {
    override fun invoke(type: ProtoBuf.Type): Int {
        return type.argumentCount
    }
}
