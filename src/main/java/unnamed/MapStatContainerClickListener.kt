/*
 * Toggles a map stat bar on click: action 0 hides it and empties the picker container if one
 * exists; any other action shows it with newly built indexed stat views.
 */
package unnamed

import android.view.View

import com.dalsatix.statViews.MapStatContainer

class MapStatContainerClickListener(val container: MapStatContainer, val action: Int): View.OnClickListener{
    override fun onClick(v: View?) {
        when(action){
            0->{
                container.hideStatBar()
                container.pickerContainer?.removeAllViews()
            }
            else->{
                container.showStatBar(container.buildIndexedStatViews())
            }
        }
    }
}
