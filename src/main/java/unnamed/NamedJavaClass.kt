/*
 * Pairs a name with an optional Java class. Equality and hashing use the name alone, so entries
 * with equal names but different classes collapse in sets.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass
import kotlin.reflect.jvm.internal.impl.name.Name

class NamedJavaClass(
        val name: Name,
        val javaClass: JavaClass?
) {
    override fun equals(other: Any?): Boolean {
        if (other is NamedJavaClass) {
            return name == other.name
        }
        return false
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }
}
