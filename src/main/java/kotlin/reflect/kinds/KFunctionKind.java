/*
 * Singleton kind for "KFunction" in ElementKindSwitchMaps.KFUNCTION_PACKAGE, the same package
 * KSuspendFunctionKind passes to FunctionKindBase.
 */
package kotlin.reflect.kinds;

import app.names.QualifiedName;

import io.ElementKindSwitchMaps;

public final class KFunctionKind extends FunctionKindBase {
   public static final KFunctionKind KFUNCTION_CLASS = new KFunctionKind("KFunction", ElementKindSwitchMaps.KFUNCTION_PACKAGE);

   public KFunctionKind(String name, QualifiedName packageName) {
      super(name, packageName);
   }
}
