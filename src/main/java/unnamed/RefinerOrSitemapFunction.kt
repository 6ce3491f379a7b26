/*
 * One function object with two unrelated behaviors chosen by kind: kind 0 refines a supertype
 * across module dependencies, and any other kind writes sitemap URL fields into an XML node. The
 * four constructor slots are untyped and each path casts them to what it needs, so the values
 * passed in must match the kind.
 */
package unnamed

import org.redundent.kotlin.xml.ChangeFreq
import org.redundent.kotlin.xml.Node
import org.redundent.kotlin.xml.formatDate
import java.util.Date
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeAttributes
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.RawSubstitution
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.classId
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner

internal class RefinerOrSitemapFunction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?
) : (Any?) -> Any? {

    /**
     * Returns null unless first is a ClassDescriptor with a class id and the refiner finds a class
     * for that id other than first itself.
     */
    private fun refineSuperType(kotlinTypeRefiner: KotlinTypeRefiner): SimpleType? {
        val superClass = first as? ClassDescriptor
        if (superClass != null) {
            val classId = superClass.classId
            if (classId != null) {
                val result =
                    kotlinTypeRefiner.findClassAcrossModuleDependencies(
                        classId
                    )
                // Only a different class is substituted: second is cast to RawSubstitution, third
                // to the type and fourth to the attributes, and the first element of the returned
                // pair becomes the result.
                if (result != null && result != first) {
                    return (second as RawSubstitution)
                        .a(third as SimpleType, result, fourth as JavaTypeAttributes)
                        .first as SimpleType
                }
            }
        }
        return null
    }

    /**
     * Writes loc always, then lastmod, changefreq and priority only when their slots are non-null,
     * in that order.
     */
    private fun writeSitemapEntry(node: Node) {
        val loc = first as String
        node.invoke("loc", loc)
        val date = second as Date?
        if (date != null) {
            node.invoke("lastmod", date.formatDate())
        }
        val freq = third as ChangeFreq?
        if (freq != null) {
            node.invoke("changefreq", freq.name)
        }
        val priority = fourth as Double?
        if (priority != null) {
            node.invoke("priority", priority.toString())
        }
    }

    override fun invoke(argument: Any?): Any? = when (kind) {
        // Kind 0 returns a SimpleType or null; other kinds return Unit.
        0 -> refineSuperType(argument as KotlinTypeRefiner)
        else -> writeSitemapEntry(argument as Node)
    }
}
