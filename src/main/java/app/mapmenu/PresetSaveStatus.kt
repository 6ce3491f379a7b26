package app.mapmenu

import com.dalsatix.activities.mapmenu.MapPresetDetailsViewModel

/** The outcome of saving a map preset. */
typealias PresetSaveStatus = MapPresetDetailsViewModel.SaveResult
