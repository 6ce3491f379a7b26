/*
 * Builds twelve n_2 extension descriptors once, in the static initializer, and
 * registerAllExtensions adds all of them to an h_2 registry. Ten come from o_2.g and two from
 * o_2.h. The first uses k0_2.INT32 with Integer.class, and the others use k0_2.MESSAGE with
 * g_2.class, except one that uses d_2.class.
 */
package app.proto;

import fp.c0_2;
import fp.d_2;
import fp.g0_2;
import fp.g_2;
import fp.j_2;
import fp.l_2;
import fp.q0_2;
import fp.t_2;
import fp.v0_2;
import fp.y0_2;
import fp.y_2;

import lp.h_2;
import lp.i0_2;
import lp.k0_2;
import lp.n_2;
import lp.o_2;

public abstract class ProtoExtensions {
    public static final n_2 INT32_EXTENSION;
    public static final n_2 GROUP_EXTENSION;
    public static final n_2 MESSAGE_EXTENSION;

    public static final n_2 NESTED_EXTENSION;

    public static final n_2 ENUM_EXTENSION;

    public static final n_2 STRING_EXTENSION;

    public static final n_2 BYTES_EXTENSION;

    public static final n_2 NESTED_MESSAGE_EXTENSION;

    public static final n_2 FILE_EXTENSION;

    public static final n_2 METHOD_EXTENSION;

    public static final n_2 SERVICE_EXTENSION;

    public static final n_2 OPTION_EXTENSION;

    /**
     * Registers the descriptors in their field declaration order. Each field is already set,
     * because the static block runs during class initialization, before this method can run.
     */
    public static void registerAllExtensions(h_2 registry) {
        registry.a(INT32_EXTENSION);
        registry.a(GROUP_EXTENSION);
        registry.a(MESSAGE_EXTENSION);
        registry.a(NESTED_EXTENSION);
        registry.a(ENUM_EXTENSION);
        registry.a(STRING_EXTENSION);
        registry.a(BYTES_EXTENSION);
        registry.a(NESTED_MESSAGE_EXTENSION);
        registry.a(FILE_EXTENSION);
        registry.a(METHOD_EXTENSION);
        registry.a(SERVICE_EXTENSION);
        registry.a(OPTION_EXTENSION);
    }

    static {
        // The only descriptor with k0_2.INT32, an Integer value class and a null third argument.
        INT32_EXTENSION = o_2.h(c0_2.p, 0, null, 151, k0_2.INT32, Integer.class);
        // These locals are the shared arguments for the g_2-valued descriptors below.
        j_2 baseDefault = j_2.g0;
        g_2 messageDefault = g_2.h;
        i0_2 messageType = k0_2.MESSAGE;
        Class messageClass = g_2.class;
        // Every o_2.g call passes messageDefault, messageType and messageClass; only the first
        // argument and the number vary.
        GROUP_EXTENSION = o_2.g(baseDefault, messageDefault, 150, messageType, messageClass);
        MESSAGE_EXTENSION = o_2.g(l_2.m, messageDefault, 150, messageType, messageClass);
        NESTED_EXTENSION = o_2.g(y_2.A, messageDefault, 150, messageType, messageClass);
        // Four descriptors extend g0_2.A. ENUM, STRING and BYTES differ only in their number, 150,
        // 152 and 153, while NESTED_MESSAGE goes through o_2.h with d_2.v twice and d_2.class.
        g0_2 extendedDefault = g0_2.A;
        ENUM_EXTENSION = o_2.g(extendedDefault, messageDefault, 150, messageType, messageClass);
        STRING_EXTENSION = o_2.g(extendedDefault, messageDefault, 152, messageType, messageClass);
        BYTES_EXTENSION = o_2.g(extendedDefault, messageDefault, 153, messageType, messageClass);
        d_2 nestedDefault = d_2.v;
        NESTED_MESSAGE_EXTENSION = o_2.h(extendedDefault, nestedDefault, nestedDefault, 151, messageType, d_2.class);
        FILE_EXTENSION = o_2.g(t_2.h, messageDefault, 150, messageType, messageClass);
        METHOD_EXTENSION = o_2.g(y0_2.q, messageDefault, 150, messageType, messageClass);
        SERVICE_EXTENSION = o_2.g(q0_2.z, messageDefault, 150, messageType, messageClass);
        OPTION_EXTENSION = o_2.g(v0_2.r, messageDefault, 150, messageType, messageClass);
    }
}
