/*
 * Exposes a reflective function reference to Member.isSynthetic as a one-argument function. Its
 * name, owner and signature describe that member, and invoking it returns the argument's
 * isSynthetic flag.
 */
package unnamed

import java.lang.reflect.Member
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class IsSyntheticFunctionReference(arity: Int) : FunctionReference(arity), Function1<Any?, Any?> {
    override val name: String
        get() = "isSynthetic"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(Member::class.java)

    override fun getSignature(): String = "isSynthetic()Z"

    override operator fun invoke(p: Any?): Any? {
        // Any argument that is not a Member throws ClassCastException.
        return (p as Member).isSynthetic
    }

    companion object {
        /**
         * Shared instance with arity 1, matching the single argument.
         */
        @JvmField
        val instance = IsSyntheticFunctionReference(1)
    }
}
