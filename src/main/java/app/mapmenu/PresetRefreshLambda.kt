/*
 * Runs one refresh step on a PresetViewModel, chosen by funcId. 0 reloads the selected preset. Any
 * other value reloads default sources, then refreshes the selected sources.
 */
package app.mapmenu

internal class PresetRefreshLambda(
    private val funcId: Int,
    private val owner: PresetViewModel,
) {
    suspend operator fun invoke() {
        when (funcId) {
            0 -> owner.reloadSelectedPreset()
            else -> {
                owner.mapSourceController.loadDefaultSourceSet()
                owner.refreshSelectedSources()
            }
        }
    }
}
