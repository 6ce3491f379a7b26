/*
 * Builds a table that maps each NetworkType ordinal to a fixed case number, from NOT_REQUIRED as 1
 * through METERED as 5, so switches can rely on stable numbers.
 */
package unnamed;

import androidx.work.NetworkType;

public abstract class NetworkTypeOrdinals {
    /**
     * The table is sized by the runtime enum, and any constant not set below keeps the value 0.
     */
    public static final int[] $SwitchMap$androidx$work$NetworkType = new int[NetworkType.values().length];

    static {
        // Each NoSuchFieldError is swallowed, so a constant missing from the runtime enum leaves
        // its entry at 0 instead of failing class initialisation.
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
