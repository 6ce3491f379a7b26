/*
 * A ContactSupportViewModel that is also a no-argument Function0, with no added members.
 */
package app.kotlin;

import kotlin.jvm.functions.Function0;

public interface ElementKindSwitchMaps extends ContactSupportViewModel, Function0 {
}
