/*
 * Maps a descriptor to its containingDeclaration, which may be null; the companion holds one
 * reusable instance, as the class has no state.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

class ContainingDeclarationGetter : (DeclarationDescriptor) -> DeclarationDescriptor? {
    override fun invoke(it: DeclarationDescriptor): DeclarationDescriptor? = it.containingDeclaration

    companion object {
        val instance = ContainingDeclarationGetter()
    }
}
