/*
 * A base MemberCaller that stores a reflected member, its return type and an optional declaring
 * class, and builds the parameter type list once in the constructor. When a class is given, it is
 * placed ahead of the other parameter types. This matches checkReceiver, which demands the object
 * instance as the first argument and rejects a null or wrongly typed receiver.
 */
package app.reflect;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.b0_2;
import kotlin.collections.e0_2;

public abstract class AbstractMemberCaller implements MemberCaller {
    public final Member member;
    public final Type returnType;
    public final Class declaringClass;
    public final List parameterTypes;

    public AbstractMemberCaller(Member member, Type type, Class clazz, Type[] typeArray) {
        List list;
        this.member = member;
        this.returnType = type;
        this.declaringClass = clazz;
        if (clazz != null) {
            // The class comes first, followed by the given types.
            cc.e_2 builder = new cc.e_2(2);
            builder.a(clazz);
            builder.b(typeArray);
            ArrayList arrayList = builder.a;
            Type[] typeArray2 = new Type[arrayList.size()];
            Type[] typeArray3 = (Type[]) arrayList.toArray(typeArray2);
            // If e0_2.h yields null, the list falls back to the given types without the class.
            list = e0_2.h(typeArray3);
            if (list == null) {
                list = b0_2.K(typeArray);
            }
        } else {
            list = b0_2.K(typeArray);
        }
        this.parameterTypes = list;
    }

    @Override
    public final Member getMember() {
        return this.member;
    }

    @Override
    public final Type getReturnType() {
        return this.returnType;
    }

    @Override
    public final List getParameterTypes() {
        return this.parameterTypes;
    }

    @Override
    public final boolean isVarArgs() {
        // Fixed at false here, and final, so subclasses cannot change it.
        return false;
    }

    /**
     * A null receiver and one that is not an instance of the declaring class throw the same
     * IllegalArgumentException. The check uses the member's own declaring class, not the
     * declaringClass field.
     */
    public final void checkReceiver(Object object) {
        if (object != null) {
            if (!(this.member.getDeclaringClass().isInstance(object))) {
                throw new IllegalArgumentException("An object member requires the object instance passed as the first argument.");
            }
        } else {
            throw new IllegalArgumentException("An object member requires the object instance passed as the first argument.");
        }
    }

    public void invokeWithArguments(Object[] objectArray) {
        a.a_2.f(this, objectArray);
    }
}
