/*
 * A text watcher that forwards each text change to the owning SearchView's onTextChanged. The
 * before and after callbacks do nothing.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.SearchView;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchView owner;

    public SearchTextWatcher(SearchView searchView) {
        this.owner = searchView;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Passes the whole current text and ignores the start, before and count arguments.
        this.owner.onTextChanged(charSequence);
    }
}
