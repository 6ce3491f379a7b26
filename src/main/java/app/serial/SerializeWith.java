/*
 * Runtime-retained annotation naming a serializer class, with BooleanPreference as the default.
 */
package app.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializeWith {
    Class with() default BooleanPreference.class;
}
