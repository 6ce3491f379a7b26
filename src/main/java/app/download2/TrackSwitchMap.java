/*
 * Table from an ItemType position to a case number, built once in the static block. Positions 4,
 * 0, 1, 2 and 3 get 1 through 5, and any other slot stays 0.
 */
package app.download2;

import app.items.ItemType;

public abstract class TrackSwitchMap {
    public static final int[] $SwitchMap$app$items$ItemType;

    static {
        // Sized to the number of ItemType constants; unassigned slots keep the default 0.
        int[] mapping = new int[ItemType.values().length];
        // Each assignment has its own try, so a NoSuchFieldError skips only that entry and the
        // others are still filled.
        try {
            ItemType type = ItemType.TRACK;
            mapping[4] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ItemType type = ItemType.TRACK;
            mapping[0] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ItemType type = ItemType.TRACK;
            mapping[1] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ItemType type = ItemType.TRACK;
            mapping[2] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ItemType type = ItemType.TRACK;
            mapping[3] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$items$ItemType = mapping;
    }
}
