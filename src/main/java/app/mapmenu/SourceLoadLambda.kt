/*
 * Loads a preset's sources through PresetViewModel and posts the result to selectedResultLiveData,
 * with funcId choosing the variant. Cases 0 and 1 then reload the selected preset; any other value
 * only posts.
 */
package app.mapmenu

import app.database.factories.MapPreset

internal class SourceLoadLambda(
    private val funcId: Int,
    private val owner: PresetViewModel,
    private val overlayItem: MapPreset,
    private val group: DisplayMapPreset?,
    ) {
    suspend operator fun invoke() {
        when (funcId){
            // Case 0 requires group to be non-null. The other cases treat a null group as not
            // saved and not new.
            0 -> {
                owner.selectedResultLiveData.postValue(
                    owner.loadPresetSources(
                        overlayItem,
                        group!!.isSaved,
                        group.isNew
                    )
                )
                owner.reloadSelectedPreset()
            }
            1 -> {
                owner.selectedResultLiveData.postValue(owner.loadPresetSources(overlayItem, group?.isSaved ?: false, group?.isNew ?: false))
                owner.reloadSelectedPreset()
            }
            else -> {
                owner.selectedResultLiveData.postValue(owner.loadPresetSources(overlayItem, group?.isSaved ?: false, group?.isNew ?: false))
            }
        }
    }
}
