/*
 * A concrete field-based caller that passes the field and the flag straight to
 * AbstractFieldCaller.
 */
package app.reflect;

import java.lang.reflect.Field;

public final class FieldCaller
        extends AbstractFieldCaller
        implements FieldAccessor {
    public FieldCaller(Field field, boolean flag) {
        super(field, flag);
    }
}
