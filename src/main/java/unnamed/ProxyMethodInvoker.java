/*
 * Routes every proxied call to one named method on a target object through MethodUtils, filtered
 * by an optional set of allowed proxy method names. The proxied method's parameter types decide
 * whether the call arguments are forwarded.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;

import org.apache.commons.lang3.reflect.MethodUtils;

public final class ProxyMethodInvoker implements InvocationHandler {
    public final Object target;
    public final String methodName;
    public final HashSet allowedMethods;

    public ProxyMethodInvoker(Object target, String methodName, String[] allowedNames) {
        this.target = target;
        this.methodName = methodName;
        // Duplicate names collapse into one entry; an empty array leaves the set empty, which lets
        // every method through.
        this.allowedMethods = new HashSet<>(Arrays.asList(allowedNames));
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        HashSet allowedMethods = this.allowedMethods;
        // With allowed names {"run"}, a proxied call to any other method returns null and the
        // target is never called.
        if (!allowedMethods.isEmpty() && !allowedMethods.contains(method.getName())) {
            return null;
        }
        Object target = this.target;
        Class targetClass = target.getClass();
        Class[] paramTypes = method.getParameterTypes();
        String methodName = this.methodName;
        // The lookup needs an accessible method whose parameter types exactly match the proxied
        // method's before the arguments are passed on.
        if (MethodUtils.getAccessibleMethod(targetClass, methodName, paramTypes) != null) {
            return MethodUtils.invokeMethod(target, methodName, args);
        }
        // No matching signature on the target: call its no-argument variant
        return MethodUtils.invokeMethod(target, methodName);
    }
}
