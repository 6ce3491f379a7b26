/*
 * An InvocationHandler that forwards every proxy call to a delegate object. Before invoking, it
 * resolves the called method again through dupeMethod against the delegate's own class loader. The
 * proxy argument is not used.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

public final class ReflectiveInvocationHandler implements InvocationHandler {
    public final Object mDelegate;

    public ReflectiveInvocationHandler(Object obj) {
        this.mDelegate = obj;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Object delegate = this.mDelegate;
        ClassLoader classLoader = delegate.getClass().getClassLoader();
        try {
            return BoundaryInterfaceReflectionUtil.dupeMethod(method, classLoader).invoke(delegate, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Reflection failed for method " + method, e);
        }
    }
}
