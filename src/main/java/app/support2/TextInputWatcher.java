/*
 * Copies each text change from a contact support dialog field into its view model; the type chosen
 * at construction picks the destination.
 */
package app.support2;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextInputWatcher implements TextWatcher {
    public final int type;

    public final ContactSupportDialog dialog;

    public TextInputWatcher(ContactSupportDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
		// Type 0 writes to the input text holder and any other type writes to the value held in
		// textLiveData. String.valueOf would turn a null text into the string "null".
		switch (type) {
      case 0:
				dialog.getViewModel().getInputText().setValue(String.valueOf(text));
				return;
			default:
				((androidx.lifecycle.l0_2)this.dialog.getViewModel().textLiveData.getValue()).setValue(String.valueOf(text));
		}
    }
}
