package app.ui2

import app.chat.ObservableValue

// Posts true while this or any of the other loading flags is set, false otherwise
class ToggleLiveDataSetter(
    private val r: ObservableValue<Boolean>,
    private val vm: LocationActionsViewModel,
    private val flag: Int
) : (Boolean) -> Unit {

    /**
     * flag selects which value this setter owns. 0 owns locating, 1 owns routing, and anything
     * else owns weather. The other two are read from vm.
     */
    override fun invoke(it: Boolean) {
        r.postValue(when {
            it -> true
            flag == 0 -> vm.isRouting.value == true || vm.isWeatherLoading.value == true
            flag == 1 -> vm.isLocating.value == true || vm.isWeatherLoading.value == true
            else -> vm.isLocating.value == true || vm.isRouting.value == true
        })
    }
}
