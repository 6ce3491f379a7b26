/*
 * Shows a chosen address in the fragment's address field and then continues the flow once
 * animations finish; a null address does nothing.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.activities.lorrirex.LorriRexAddress
import com.dalsatix.activities.lorrirex.LorriRexFragment
import com.dalsatix.uiUtil.UIUtils

class LorriRexAddressCallback constructor(private val fragment: LorriRexFragment) : Function1<LorriRexAddress?, Unit> {

    override fun invoke(address: LorriRexAddress?) {

        if (address != null) {
            val textView = this.fragment.binding.addressTextView
            // The watcher is taken off while the text is set so this change does not reach it,
            // then put back.
            textView.removeTextChangedListener(this.fragment.textWatcher)
            textView.setText(address.toDisplayString(textView.getResources().getString(R.string.list_separator)))
            textView.addTextChangedListener(this.fragment.textWatcher)
            textView.clearFocus()
            UIUtils.hideKeyboard(textView)
            // The callback runs only after the fragment's animations end.
            this.fragment.waitForAnimationsToFinish(LorriRexFragmentCallback(this.fragment, 2))
        }
    }
}
