/*
 * Contract for a callable annotated element. It can be invoked with positional arguments through
 * call, or with a parameter map through callBy. It also reports its name, parameters, return type,
 * type parameters, visibility, and its abstract, final, open and suspend flags.
 */
package app.kotlin;

import kotlin.reflect.*;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

import kotlin.reflect.full.IllegalCallableAccessException;

public interface DiscoverFilter extends KAnnotatedElement {
    Object call(Object... args);

    Object callBy(Map arguments) throws CloneNotSupportedException, InstantiationException, InvocationTargetException, IllegalCallableAccessException;

    String getName();

    List getParameters();

    ImportFileTask getReturnType();

    List getTypeParameters();

    KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
