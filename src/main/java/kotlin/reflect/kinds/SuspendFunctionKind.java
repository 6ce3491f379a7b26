/*
 * Singleton kind for "SuspendFunction" in SUSPEND_FUNCTION_PACKAGE; among the four kinds here,
 * only this one uses that package.
 */
package kotlin.reflect.kinds;

import app.names.QualifiedName;

import io.ElementKindSwitchMaps;

public final class SuspendFunctionKind extends FunctionKindBase {
   public static final SuspendFunctionKind SUSPEND_FUNCTION_CLASS = new SuspendFunctionKind("SuspendFunction", ElementKindSwitchMaps.SUSPEND_FUNCTION_PACKAGE);

   public SuspendFunctionKind(String name, QualifiedName packageName) {
      super(name, packageName);
   }
}
