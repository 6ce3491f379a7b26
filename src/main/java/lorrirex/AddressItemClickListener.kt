/*
 * Turns a tap on a row of the address results into a selection in the fragment's view model,
 * looking the address up by position in the adapter.
 */
package lorrirex

import android.view.View
import android.widget.AdapterView
import com.dalsatix.activities.lorrirex.LorriRexAddress
import com.dalsatix.activities.lorrirex.LorriRexAddressResultAdapter
import com.dalsatix.activities.lorrirex.LorriRexFragment

class AddressItemClickListener(
    private val adapter: LorriRexAddressResultAdapter,
    private val fragment: LorriRexFragment
) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item: LorriRexAddress? = adapter.getItem(position)
        // A null item at that position is ignored, so nothing is selected.
        if (item != null) {
            fragment.viewModel.handleAddressSelected(item)
        }
    }
}
