/*
 * Singleton kind for "KSuspendFunction". It uses KFUNCTION_PACKAGE, the package KFunctionKind also
 * uses, rather than the suspend-function package.
 */
package kotlin.reflect.kinds;

import app.names.QualifiedName;

import io.ElementKindSwitchMaps;

public final class KSuspendFunctionKind extends FunctionKindBase {
   public static final KSuspendFunctionKind KSUSPEND_FUNCTION_CLASS = new KSuspendFunctionKind("KSuspendFunction", ElementKindSwitchMaps.KFUNCTION_PACKAGE);

   public KSuspendFunctionKind(String name, QualifiedName packageName) {
      super(name, packageName);
   }
}
