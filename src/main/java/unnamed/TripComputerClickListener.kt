package unnamed

import android.view.View
import com.dalsatix.activities.TripComputer

public class TripComputerClickListener(private val tripComputer: TripComputer, private val mode: Int): View.OnClickListener {
    /**
     * Every mode calls handleClick; the clicked view is ignored.
     */
    public override fun onClick(view: View?) {
        when (mode) {
            0 -> tripComputer.handleClick()
            else -> tripComputer.handleClick()
        }
    }
}
