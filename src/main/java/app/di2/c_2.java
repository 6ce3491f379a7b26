/*
 * Abstract check and continuation-array lookup, both taking an a_2.
 */
package app.di2;

import kn.Continuation;

public abstract class c_2 {
    public abstract boolean a(a_2 flow);

    public abstract Continuation[] b(a_2 flow);
}
