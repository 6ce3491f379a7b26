/*
 * Builds a lookup table sized to BehaviorMode's constant count, in which index 3 holds 1, index 2
 * holds 2 and every other index keeps Java's default 0.
 */
package com.dalsatix.mapviews.behaviors;

public abstract class BehaviorModeSwitchMap {
    // Maps BehaviorMode ordinals to switch case labels.
    public static final int[] $SwitchMap$com$dalsatix$mapviews$behaviors$BehaviorMode;

    static {
        int[] ordinals = new int[BehaviorMode.values().length];
        // Each assignment is skipped if reading BehaviorMode.DEFAULT throws NoSuchFieldError.
        try {
            BehaviorModeConstant mode = BehaviorMode.DEFAULT;
            ordinals[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            BehaviorModeConstant mode = BehaviorMode.DEFAULT;
            ordinals[2] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dalsatix$mapviews$behaviors$BehaviorMode = ordinals;
    }
}
