/*
 * Routes keyboard editor actions to an edit text, a sharing invitation fragment or a discover
 * search view, chosen by type. Each branch casts target to its own class, so a target that does
 * not match its type throws ClassCastException.
 */
package unnamed

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.dalsatix.activities.TripComputer
import com.dalsatix.activities.sharing.SharingInvitationFragment
import com.dalsatix.search.DiscoverSearchView

// Shared editor action listener; type selects what kind of target is being served
class EditorActionListener(val target: Any, val type: Int) : TextView.OnEditorActionListener {

    override fun onEditorAction(tv: TextView, actionId: Int, event: KeyEvent?): Boolean {
        when (type) {
            0 -> { target as EditText?
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // A null target is skipped; otherwise focus is dropped and the soft keyboard
                    // is hidden using the view's own window token.
                    target?.apply {
                        clearFocus()
                        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
                            hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                        }
                    }
                }
                // Returns false even after Done, so the action is not consumed and default
                // handling still runs.
                return false
            }
            1 -> { target as SharingInvitationFragment
                if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) target.addEmailFromEntry()
                // Enter is consumed on both key down and key up, but the email is added only on
                // up, so one press adds it once; any type other than 0 or 1 submits the search
                // query.
                return event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
            }
            else -> { return DiscoverSearchView.submitQuery(target as DiscoverSearchView) }
        }
    }
}
