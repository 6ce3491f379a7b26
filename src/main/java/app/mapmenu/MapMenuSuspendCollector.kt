/*
 * Picks one of four view-model flows by caseId and collects it with a MapMenuFlowCollector bound
 * to the fragment, passing the matching index 0 to 3. The call suspends for as long as the
 * collection runs, so each instance drives a single flow for the fragment.
 */
package app.mapmenu

import com.dalsatix.activities.mapmenu.MapMenuFragment

class MapMenuSuspendCollector(val caseId: Int, val fragment: MapMenuFragment) {

    suspend fun invokeSuspend() {

        val viewModel = fragment.viewModel
        when (caseId) {
            0 ->{
                val hiddenLayers = viewModel.hiddenLayers
                val flowCollector = MapMenuFlowCollector(fragment, 0)
                hiddenLayers.collect(flowCollector)
            }
            1 -> {
                val allLayers = viewModel.allLayers
                val flowCollector2 = MapMenuFlowCollector(fragment, 1)
                allLayers.collect(flowCollector2)
            }
            2 -> {
                val selectedLayers = viewModel.selectedLayers
                val flowCollector3 = MapMenuFlowCollector(fragment, 2)
                selectedLayers.collect(flowCollector3)
            }
            else -> {
                // Any caseId other than 0, 1 or 2, negatives included, ends up here and collects
                // premiumState with collector index 3.
                val premiumStateFlow = viewModel.premiumState
                val flowCollector4 = MapMenuFlowCollector(fragment, 3)
                premiumStateFlow.collect(flowCollector4)
            }
        }
    }
}
