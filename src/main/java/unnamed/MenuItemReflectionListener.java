/*
 * Routes a menu item click to a reflected method on a target object; both fields must be set
 * before any click arrives.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemReflectionListener implements MenuItem.OnMenuItemClickListener {
    public static final Class<?>[] PARAMETER_TYPES = { MenuItem.class };

    public Object target;

    public Method method;

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        try {
            final Class<?> returnType = method.getReturnType();
            // A boolean-returning method decides whether the click counts as handled; any other
            // return type is reported as handled. Failures are rethrown wrapped in
            // RuntimeException.
            if (returnType == boolean.class) {
                return ((Boolean) method.invoke(target, item));
            }
            else {
                method.invoke(target, item);
                return true;
            }
        }
        catch (final Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
