/*
 * Adapts a Kotlin Boolean function to a Java Predicate; every classId runs the same call, and a
 * null or non-Boolean result throws when unboxed or cast.
 */
package com.dalsatix.maps;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

import org.slf4j.Logger;

import com.dalsatix.statViews.MapStatBarFragment;

public final class SwitchPredicate implements Predicate {
    public final int classId;
    public final Function1 function1;

    public SwitchPredicate(int i, Function1 function1) {
        this.classId = i;
        this.function1 = function1;
    }

    @Override
    public final boolean test(Object obj) {
        Function1 function1 = this.function1;
        switch (this.classId) {
            case 0:
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 1:
                Logger logger = MapStatBarFragment.LOGGER;
                return ((Boolean) function1.invoke(obj)).booleanValue();
            default:
                return ((Boolean) function1.invoke(obj)).booleanValue();
        }
    }
}
