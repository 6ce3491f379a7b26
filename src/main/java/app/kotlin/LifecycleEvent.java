/*
 * A ContactSupportViewModel that is also a one-argument Function1, with no added members.
 */
package app.kotlin;

import kotlin.jvm.functions.Function1;

public interface LifecycleEvent extends ContactSupportViewModel, Function1 {
}
