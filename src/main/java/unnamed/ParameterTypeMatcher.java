/*
 * Scores how well argument types fit a method's declared parameter types, where a lower score
 * means a closer fit. typeDistance prices one argument against one parameter, and matchCost sums
 * those prices over a whole list, including a trailing varargs parameter. Two helpers filter
 * members and open reflective access to them.
 */
package unnamed;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Member;
import java.lang.reflect.Modifier;

import org.apache.commons.lang3.ClassUtils;

public abstract class ParameterTypeMatcher {
    /**
     * Widening order used by typeDistance: each step from one entry to the next costs 0.1. Boolean
     * is not in the list.
     */
    public static final Class[] PRIMITIVE_TYPES = {Byte.TYPE, Short.TYPE, Character.TYPE, Integer.TYPE, Long.TYPE, Float.TYPE, Double.TYPE};

    public static boolean isPublicNonSynthetic(Member member) {
        return member != null && Modifier.isPublic(member.getModifiers()) && !member.isSynthetic();
    }

    /**
     * Access is opened only for public members of package-private classes. A SecurityException is
     * swallowed, so the member keeps its previous access.
     */
    public static void makeAccessible(AccessibleObject accessibleObject) {
        if (accessibleObject != null && !accessibleObject.isAccessible()) {
            Member member = (Member) accessibleObject;
            // Public member of a class without public, protected or private modifier
            if (!accessibleObject.isAccessible() && Modifier.isPublic(member.getModifiers())
                    && (member.getDeclaringClass().getModifiers() & 7) == 0) {
                try {
                    accessibleObject.setAccessible(true);
                } catch (SecurityException ignored) {
                }
            }
        }
    }

    /**
     * For a primitive target, unboxing a wrapper costs 0.1 and each widening step costs 0.1 more,
     * so Integer to long costs 0.2. For a reference target, each superclass step costs 1, so
     * Integer to Object costs 2.
     */
    public static float typeDistance(Class<?> from, Class<?> to) {
        float f = 0.0f;
        if (to.isPrimitive()) {
            if (!from.isPrimitive()) {
                from = ClassUtils.wrapperToPrimitive(from);
                f = 0.1f;
            }
            // Step along the widening order until the target type is reached
            for (int i = 0; from != to && i < PRIMITIVE_TYPES.length; i++) {
                if (from == PRIMITIVE_TYPES[i]) {
                    f += 0.1f;
                    if (i < PRIMITIVE_TYPES.length - 1) {
                        from = PRIMITIVE_TYPES[i + 1];
                    }
                }
            }
            return f;
        }
        // An interface target ends the walk at 0.25 above the steps already counted, so String to
        // CharSequence costs 0.25. If the chain reaches null without meeting the target, 1.5 is
        // added.
        while (from != null && !to.equals(from)) {
            if (to.isInterface() && ClassUtils.isAssignable(from, to)) {
                return f + 0.25f;
            }
            f += 1.0f;
            from = from.getSuperclass();
        }
        return from == null ? f + 1.5f : f;
    }

    /**
     * Declared types are read from target and the varargs flag from nonSingular. Example: declared
     * (String, int...) with arguments (String, Integer, Integer) costs 0 for the String plus 0.101
     * for each Integer, 0.202 in total.
     */
    public static float matchCost(CmaesSolverAdapter cmaesSolverAdapter, Class[] parameterTypes) {
        Class[] declaredTypes = (Class[]) cmaesSolverAdapter.target;
        boolean varArgs = cmaesSolverAdapter.nonSingular;
        int length = declaredTypes.length;
        float f = 0.0f;
        long fixedCount = varArgs ? length - 1 : length;
        if (parameterTypes.length < fixedCount) {
            return Float.MAX_VALUE;
        }
        int i = 0;
        while (i < fixedCount) {
            f += typeDistance(parameterTypes[i], declaredTypes[i]);
            i++;
        }
        // If no vararg is passed, one penalty is added for the component type against Object. If
        // the last argument is an array at the same arity, the component types of the two arrays
        // are compared.
        if (varArgs) {
            boolean fewerArgs = parameterTypes.length < declaredTypes.length;
            boolean arrayPassed = parameterTypes.length == declaredTypes.length && parameterTypes[parameterTypes.length - 1].isArray();
            Class<?> componentType = declaredTypes[declaredTypes.length - 1].getComponentType();
            if (fewerArgs) {
                return f + (typeDistance(componentType, Object.class) + 0.001f);
            }
            if (!arrayPassed) {
                int index = declaredTypes.length - 1;
                while (index < parameterTypes.length) {
                    f += typeDistance(parameterTypes[index], componentType) + 0.001f;
                    index++;
                }
                return f;
            }
            return f + (typeDistance(parameterTypes[parameterTypes.length - 1].getComponentType(), componentType) + 0.001f);
        }
        return f;
    }
}
