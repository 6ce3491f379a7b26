/*
 * Adapts a list of LorriRexAddress values for a dropdown, with each row showing the address's
 * display string joined by the list separator resource. Its filter hands back the current
 * lorriRexAddresses list whatever the input. Publishing then only notifies a data change.
 */
package com.dalsatix.activities.lorrirex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.dalsatix.R

class LorriRexAddressResultAdapter(
    context: Context,
    @LayoutRes private val layoutResId: Int,
    var lorriRexAddresses: List<LorriRexAddress>) :
    ArrayAdapter<LorriRexAddress>(context, layoutResId, lorriRexAddresses) {
  /**
   * The separator string is read once, when the adapter is built.
   */
  private val separator = context.getString(R.string.list_separator)
  override fun getFilter(): Filter = addressFilter

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val address = getItem(position)
    val v =
        convertView ?: LayoutInflater.from(context).inflate(layoutResId, parent, false)
    val addressDisplayText = v.findViewById<TextView>(R.id.address_display_text)
    // getItem can return null, and then the text is set to null.
    addressDisplayText.text = address?.toDisplayString(separator)
    return v
  }

  private val addressFilter =
      object : Filter() {
        override fun convertResultToString(resultValue: Any?): CharSequence {
          // A text field using this filter receives an empty string for a chosen result, not the
          // address text.
          return ""
        }

        // The constraint is ignored, so the results are always the full current
        // lorriRexAddresses list.
        public override fun performFiltering(constraint: CharSequence?): FilterResults {
          val filterResults = FilterResults()
          filterResults.values = lorriRexAddresses
          filterResults.count = lorriRexAddresses.size
          return filterResults
        }

        public override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
          // The results are not read here; the redraw uses the adapter's own items.
          notifyDataSetChanged()
        }
      }
}
