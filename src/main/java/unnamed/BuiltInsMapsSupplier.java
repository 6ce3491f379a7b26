/*
 * Builds one of two Kotlin built-in lookup results, chosen by the kind passed to the constructor.
 * Kind 0 returns a fixed-size list of four package views from the built-ins module. Any other kind
 * builds three maps that link each primitive type, its Kotlin type and its array type, and wraps
 * them in a BuiltInsCache. Each invoke call builds a new result and caches nothing itself.
 */
package unnamed;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageViewDescriptor;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class BuiltInsMapsSupplier implements Function0 {
    public final KotlinBuiltIns builtIns;
    public final int kind;

    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                KotlinBuiltIns builtIns = this.builtIns;
                // The packages come in this order: built-ins, collections, ranges, annotation.
                // Arrays.asList gives a list that cannot grow or shrink.
                return Arrays.asList(new PackageViewDescriptor[]{builtIns.getBuiltInsModule().getPackage(StandardNames.BUILT_INS_PACKAGE_FQ_NAME), builtIns.getBuiltInsModule().getPackage(StandardNames.COLLECTIONS_PACKAGE_FQ_NAME), builtIns.getBuiltInsModule().getPackage(StandardNames.RANGES_PACKAGE_FQ_NAME), builtIns.getBuiltInsModule().getPackage(StandardNames.ANNOTATION_PACKAGE_FQ_NAME)});
            }

            default: {
                // Keyed by the PrimitiveType enum, so iteration follows the enum's declaration
                // order.
                EnumMap primitiveToArrayType = new EnumMap(PrimitiveType.class);
                HashMap kotlinToArrayType = new HashMap();
                HashMap arrayToKotlinType = new HashMap();
                PrimitiveType[] types = (PrimitiveType[]) PrimitiveType.values();
                int length = types.length;

                for (int i = 0; i < length; ++i) {
                    PrimitiveType type = types[i];
                    // Both types are resolved from the class name string through c on the
                    // built-ins. The pair fills all three maps at once, so arrayToKotlinType is
                    // the reverse of kotlinToArrayType.
                    SimpleType primitiveType = this.builtIns.c(type.getTypeName().asString()).getDefaultType();
                    SimpleType arrayType = this.builtIns.c(type.getArrayTypeName().asString()).getDefaultType();
                    primitiveToArrayType.put(type, arrayType);
                    kotlinToArrayType.put(primitiveType, arrayType);
                    arrayToKotlinType.put(arrayType, primitiveType);
                }

                return new BuiltInsCache(primitiveToArrayType, kotlinToArrayType, arrayToKotlinType);
            }
        }
    }

    public BuiltInsMapsSupplier(KotlinBuiltIns builtIns, int kind) {
        super();
        this.kind = kind;
        this.builtIns = builtIns;
    }
}
