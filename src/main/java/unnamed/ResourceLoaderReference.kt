/*
 * A function reference to BuiltInsResourceLoader.loadResource, bound to a receiver object.
 * Invoking it forwards the resource name to that receiver.
 */
package unnamed

import java.io.InputStream
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsResourceLoader

internal class ResourceLoaderReference(
    arity: Int,
    receiver: Any?,
) : FunctionReference(arity, receiver),
    (String) -> InputStream? {
    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(BuiltInsResourceLoader::class.java)

    override fun getName(): String = "loadResource"

    /**
     * A JVM descriptor: it takes a String and returns an InputStream.
     */
    override fun getSignature(): String = "loadResource(Ljava/lang/String;)Ljava/io/InputStream;"

    /**
     * A receiver of any other type fails this cast with a ClassCastException.
     */
    override fun invoke(p1: String): InputStream? = (receiver as BuiltInsResourceLoader).loadResource(p1)
}
