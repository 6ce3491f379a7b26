/*
 * A Function1 that also exposes get and a LifecycleEvent-typed getProperty.
 */
package app.kotlin;

import kotlin.jvm.functions.Function1;

public interface DiscoverSortOrder extends ImportStatusAction, Function1 {
    LifecycleEvent getProperty();

    Object get(Object obj);
}
