/*
 * Abstract h0_2 base, built with zeros and null, that implements m0_2 and must implement w taking
 * an int delta.
 */
package app.di2;

import yq.h0_2;
import yq.m0_2;

public abstract class w extends h0_2 implements m0_2 {
    public abstract void w(int delta);

    protected w() {
        super(0, 0, null);
    }
}
