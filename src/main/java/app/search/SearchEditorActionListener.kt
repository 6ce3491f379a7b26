/*
 * Handles editor actions for three screens, chosen by kind: 0 submits a DiscoverSearchView query,
 * 1 closes the keyboard on Done, and any other kind treats Enter as the trigger for
 * SharingInvitationFragment's email check. The return value tells the platform whether the action
 * was consumed.
 */
package app.search

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.dalsatix.activities.sharing.SharingInvitationFragment
import com.dalsatix.search.DiscoverSearchView

class SearchEditorActionListener(val target: Any?, val kind: Int) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView?, i: Int, keyEvent: KeyEvent?): Boolean {
      when (kind) {
        0 -> {
            val discoverSearchView = target as DiscoverSearchView
            // Without a listener, false lets the editor's default action run; otherwise the
            // current text is submitted and the action consumed.
            if (discoverSearchView.queryTextListener == null) {
                return false
            }
            discoverSearchView.queryTextListener!!.onQueryTextSubmit(discoverSearchView.autoCompleteView.getText().toString())
            return true
        }
        1 -> {
            val editText = target as EditText?
            if (i == EditorInfo.IME_ACTION_DONE && editText != null) {
                editText.clearFocus()
                (
                        editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        ).hideSoftInputFromWindow(
                    editText.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
            // False lets the default IME handling run even after the keyboard is hidden.
            return false
        }
          else -> {
      var handled = false
              val target1 = target as SharingInvitationFragment
      var event :KeyEvent? = keyEvent

            // Soft-keyboard actions arrive with a null event and are not handled; for Enter both
            // the down and the up event are consumed, but the email check runs only once, on up.
            if (null != event && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) {
                    target1.checkEmailInput()
                }
                handled = true
            }
            return handled
      }
    }
    }
}
