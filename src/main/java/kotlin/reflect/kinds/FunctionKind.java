/*
 * Singleton kind for the plain "Function" class name in ElementKindSwitchMaps.FUNCTION_PACKAGE,
 * with both values handed to FunctionKindBase.
 */
package kotlin.reflect.kinds;

import app.names.QualifiedName;

import io.ElementKindSwitchMaps;

public final class FunctionKind extends FunctionKindBase {
   public static final FunctionKind FUNCTION_CLASS = new FunctionKind("Function", ElementKindSwitchMaps.FUNCTION_PACKAGE);

   public FunctionKind(String name, QualifiedName packageName) {
      super(name, packageName);
   }
}
