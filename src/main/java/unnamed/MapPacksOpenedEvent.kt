package unnamed

import ly.iterative.itly.Itly

/**
 * Analytics runnable: sends one argument-free Itly event, picked by kind (0 onboarding upsell,
 * 1 settings opened, 2 track recording started, otherwise map packs drawer opened).
 */
class MapPacksOpenedEvent(private val itly: Itly, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> itly.encounterOnboardingUpsell()
            1 -> itly.openSettings()
            2 -> itly.startRecordingATrack()
            else -> itly.openMapPacksDrawer()
        }
    }
}
