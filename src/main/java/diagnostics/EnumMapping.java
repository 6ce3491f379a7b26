/*
 * Fills a lookup array sized by GravityUtils.values(3), putting 1 and 2 in its first two slots and
 * leaving the rest zero.
 */
package diagnostics;

import gravity.GravityUtils;

public abstract class EnumMapping {
    public static final int[] ordinalMap;

    static {
        int[] ord = new int[GravityUtils.values(3).length];
        try { ord[0] = 1; } catch (NoSuchFieldError ignored) {}
        try { ord[1] = 2; } catch (NoSuchFieldError ignored) {}
        ordinalMap = ord;
    }
}
