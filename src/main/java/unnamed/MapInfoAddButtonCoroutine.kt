package unnamed

import android.view.View
import com.dalsatix.activities.legends.MapInfoFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the add button of [fragment] and wires up its click listener.
 */
class MapInfoAddButtonCoroutine(
    val fragment: MapInfoFragment
) : suspend (CoroutineScope) -> Unit {

    /**
     * Touches views, so it has to run on the main thread; each run replaces any earlier click
     * listener on the button.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.addButton.visibility = View.VISIBLE
        fragment.binding.addButton.setOnClickListener(MapInfoClickListener(fragment, 1))
    }
}
