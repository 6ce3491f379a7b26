/*
 * Holds lookup tables that turn enum constants into small case numbers, one table per enum, for
 * switches in the map behaviors. Each table is sized to its enum's constant count and indexed by
 * ordinal. A filled slot holds a 1-based case number, and an untouched slot stays 0, which a
 * switch treats as matching no case. The static block fills all four tables once, when the class
 * is first initialized, so callers only read them.
 */
package com.dalsatix.mapviews.behaviors;

import com.dalsatix.settings.SettingsConstants;
import com.dalsatix.tutorials.TrackTutorialController;

import unnamed.VisibilityMode;

/**
 * Ordinal lookup tables for switch statements over enums used by the map behaviors.
 */
public abstract class BehaviorSwitchMaps {
    /**
     * Sized from VisibilityMode.values() right here, while the other three tables are created
     * inside the static block just before they are filled.
     */
    public static final int[] $SwitchMap$unnamed$VisibilityMode = new int[VisibilityMode.values().length];
    /**
     * Left unassigned here; as a blank final it must be assigned exactly once, which the static
     * block does before writing any slot.
     */
    public static final int[] $SwitchMap$com$dalsatix$mapviews$behaviors$TemporaryMapItemRepository$TemporaryMapItemType;
    public static final int[] $SwitchMap$com$dalsatix$settings$SettingsConstants$MapTapActionType;
    public static final int[] $SwitchMap$com$dalsatix$tutorials$TrackTutorialController$TrackTutorialPrompt;

    static {
        // Each write sits in its own try, so a NoSuchFieldError for one constant leaves only that
        // slot at 0 while the other writes and class initialization carry on.
        try {
            VisibilityMode mode = VisibilityMode.SHOW;
            // Slot 2 gets case 1 and slot 1 gets case 2. Reading SHOW first means that if the
            // constant cannot be resolved, NoSuchFieldError is thrown and the write is skipped.
            $SwitchMap$unnamed$VisibilityMode[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            VisibilityMode mode = VisibilityMode.SHOW;
            $SwitchMap$unnamed$VisibilityMode[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dalsatix$mapviews$behaviors$TemporaryMapItemRepository$TemporaryMapItemType = new int[TemporaryMapItemRepository.TemporaryMapItemType.values().length];
        try {
            // Example: if Waypoint had ordinal 0, slot 0 would become 1 and a switch on that value
            // would run the Waypoint branch; Linear and Polygonal get 2 and 3 the same way.
            $SwitchMap$com$dalsatix$mapviews$behaviors$TemporaryMapItemRepository$TemporaryMapItemType[TemporaryMapItemRepository.TemporaryMapItemType.Waypoint.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalsatix$mapviews$behaviors$TemporaryMapItemRepository$TemporaryMapItemType[TemporaryMapItemRepository.TemporaryMapItemType.Linear.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalsatix$mapviews$behaviors$TemporaryMapItemRepository$TemporaryMapItemType[TemporaryMapItemRepository.TemporaryMapItemType.Polygonal.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dalsatix$settings$SettingsConstants$MapTapActionType = new int[SettingsConstants.MapTapActionType.values().length];
        try {
            // Only three MapTapActionType constants get a case number; any other constant keeps 0
            // and falls to a switch's default.
            $SwitchMap$com$dalsatix$settings$SettingsConstants$MapTapActionType[SettingsConstants.MapTapActionType.DISAMBIGUATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalsatix$settings$SettingsConstants$MapTapActionType[SettingsConstants.MapTapActionType.CREATE_ROUTE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalsatix$settings$SettingsConstants$MapTapActionType[SettingsConstants.MapTapActionType.CREATE_WAYPOINT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dalsatix$tutorials$TrackTutorialController$TrackTutorialPrompt = new int[TrackTutorialController.TrackTutorialPrompt.values().length];
        try {
            // The eight TrackTutorialPrompt constants are numbered 1 to 8 in the order written
            // here, which need not match their ordinals.
            $SwitchMap$com$dalsatix$tutorials$TrackTutorialController$TrackTutorialPrompt[TrackTutorialController.TrackTutorialPrompt.STARTED_EMPTY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalsatix$tutorials$TrackTutorialController$TrackTutorialPrompt[TrackTutorialController.TrackTutorialPrompt.BEGIN_RECORDING_PROMPT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalsatix$tutorials$TrackTutorialController$TrackTutorialPrompt[TrackTutorialController.TrackTutorialPrompt.SELECT_ACTIVITY_PROMPT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalsatix$tutorials$TrackTutorialController$TrackTutorialPrompt[TrackTutorialController.TrackTutorialPrompt.VIEW_LOCATION_PROMPT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalsatix$tutorials$TrackTutorialController$TrackTutorialPrompt[TrackTutorialController.TrackTutorialPrompt.STAT_BAR_PROMPT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalsatix$tutorials$TrackTutorialController$TrackTutorialPrompt[TrackTutorialController.TrackTutorialPrompt.FINISH_RECORDING_PROMPT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalsatix$tutorials$TrackTutorialController$TrackTutorialPrompt[TrackTutorialController.TrackTutorialPrompt.CAMERA_PROMPT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalsatix$tutorials$TrackTutorialController$TrackTutorialPrompt[TrackTutorialController.TrackTutorialPrompt.NOT_RUNNING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
