/*
 * Looks up the package named by JvmBuiltInClassDescriptorFactory.e in a module and returns the
 * first fragment that is a BuiltInsPackageFragment, throwing NoSuchElementException when there is
 * none.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsPackageFragment
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInClassDescriptorFactory
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

class FindBuiltInsFragment : (ModuleDescriptor) -> BuiltInsPackageFragment {
  override fun invoke(module: ModuleDescriptor): BuiltInsPackageFragment =
      module.getPackage(JvmBuiltInClassDescriptorFactory.e).fragments
          .filterIsInstance<BuiltInsPackageFragment>().first()

  companion object {
    val BUILT_INS_FINDER = FindBuiltInsFragment()
  }
}
