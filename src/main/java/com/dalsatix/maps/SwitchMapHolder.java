/*
 * Builds a lookup from MapSourceType positions to switch case numbers: position 0 maps to 1,
 * position 1 to 2, and any further position keeps 0, so a switch on it reaches its default branch.
 */
package com.dalsatix.maps;

import maptypes.MapSourceTypeCompanion;

/** Switch table for MapSourceType constants. */
public abstract class SwitchMapHolder {
    public static final int[] $SwitchMap$com$dalsatix$maps$MapSourceType;

    static {
        int[] iArr = new int[MapSourceType.values().length];
        try {
            MapSourceTypeCompanion companion = MapSourceType.Companion;
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            MapSourceTypeCompanion companion2 = MapSourceType.Companion;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$dalsatix$maps$MapSourceType = iArr;
    }
}
