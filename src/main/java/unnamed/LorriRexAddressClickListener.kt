/*
 * Forwards a tap in the address result list to the fragment's view model, passing the adapter's
 * item at the tapped position.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import com.dalsatix.activities.lorrirex.LorriRexAddressResultAdapter
import com.dalsatix.activities.lorrirex.LorriRexFragment

internal class LorriRexAddressClickListener(
    private val addressAdapter: LorriRexAddressResultAdapter,
    private val fragment: LorriRexFragment,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A null item at that position ends the click without notifying the view model.
        val item = addressAdapter.getItem(position) ?: return
        fragment.viewModel.handleAddressSelected(item)
    }
}
