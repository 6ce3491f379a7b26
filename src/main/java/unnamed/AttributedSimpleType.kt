/*
 * Wraps a SimpleType by delegation but carries its own TypeAttributes, and replaceDelegate builds
 * a new wrapper around the new delegate so these attributes are kept each time the delegate
 * changes.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes

internal class AttributedSimpleType(delegate: SimpleType,
     override val attributes: TypeAttributes) : DelegatingSimpleTypeImpl(delegate) {
	public override fun replaceDelegate(delegate: SimpleType): DelegatingSimpleType {
		return AttributedSimpleType(delegate, attributes)
	}
}
