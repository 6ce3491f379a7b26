/*
 * A callable wrapper for a reflected member that exposes the member, its return and parameter
 * types, and whether it takes variable arguments.
 */
package app.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface MemberCaller {
    Object call(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    Member getMember();

    Type getReturnType();

    List getParameterTypes();

    boolean isVarArgs();
}
