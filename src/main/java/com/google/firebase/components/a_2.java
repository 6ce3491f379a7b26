/*
 * Wraps a deferred call as a Runnable, where the int picks which static helper runs and the two
 * stored objects are cast and passed to it; a type that mismatches the objects throws
 * ClassCastException when run.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

/** Runs one of three deferred calls, chosen by the type given at construction. */
public final class a_2 implements Runnable {
    public final int a;
    public final Object c;
    public final Object b;

    public a_2(int type, Object target, Object argument) {
        this.a = type;
        this.c = target;
        this.b = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.a;
        Object argument = this.b;
        Object target = this.c;
        switch (type) {
            case 0:
                ComponentRuntime.d((OptionalProvider) target, (Provider) argument);
                return;
            case 1:
                ComponentRuntime.c((LazySet) target, (Provider) argument);
                return;
            // Any type other than 0 or 1 lands here, so target must be a Map.Entry.
            default:
                EventBus.a((Map.Entry) target, (Event) argument);
                return;
        }
    }
}
