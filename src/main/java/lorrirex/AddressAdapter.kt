/*
 * Shows LorriRexAddress items in a list, with one row per address and the address's display string
 * in a single TextView. The separator for that string is read once from a string resource at
 * construction and passed to each address when a row is bound. Filtering is handed to a ListFilter
 * built around this adapter.
 */
package lorrirex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.dalsatix.activities.lorrirex.LorriRexAddress
import com.dalsatix.android.gaiagps.pro.R
import filters.ListFilter

class AddressAdapter(context: Context, lorriRexAddresses: ArrayList<LorriRexAddress>) :
    ArrayAdapter<LorriRexAddress>(
        context, R.layout.local_newsletter_address_item, lorriRexAddresses
    ) {
    val layoutResId: Int = R.layout.local_newsletter_address_item
    var addresses: ArrayList<LorriRexAddress> = lorriRexAddresses
    val listSeparator: String

    private val filter: ListFilter = ListFilter(this, 1)

    init {
        this.listSeparator = context.getString(R.string.list_separator)
    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getView(
        position: Int, convertView: View?,
        parent: ViewGroup
    ): View {
        var convertView: View? = convertView
        val address: LorriRexAddress? = getItem(position)

        if (convertView == null) {
            // A new row is inflated only when the list offers no recycled view. It is not attached
            // to the parent because the list view adds the returned row itself.
            convertView = LayoutInflater.from(getContext()).inflate(this.layoutResId, parent, false)
        }

        (convertView.findViewById<View?>(R.id.address_display_text) as TextView).setText(
            address?.toDisplayString(this.listSeparator)
        )
        return convertView
    }
}
