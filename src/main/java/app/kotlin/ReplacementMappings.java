/*
 * A Function0 ImportStatusAction whose getProperty result is narrowed to ElementKindSwitchMaps.
 */
package app.kotlin;

import kotlin.jvm.functions.Function0;

public interface ReplacementMappings extends ImportStatusAction, Function0 {
    ElementKindSwitchMaps getProperty();
}
