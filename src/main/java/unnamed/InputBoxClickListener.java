/*
 * Click listener with two modes. Type 0 focuses the input box's b and toggles the soft keyboard,
 * and any other type forwards the click to the box's g listener if one is set.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import zendesk.classic.messaging.ui.InputBox;

public final class InputBoxClickListener implements View.OnClickListener {
  public final InputBox inputBox;
  public final int type;

  public InputBoxClickListener(InputBox inputBox, int i) {
    this.type = i;
    this.inputBox = inputBox;
  }

  @Override
  public final void onClick(View view) {
    int i = this.type;
    InputBox inputBox = this.inputBox;
    switch (i) {
      case 0:
        inputBox.b.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) inputBox.getContext().getSystemService("input_method");
        if (inputMethodManager != null) {
            // Flags 2 and 1 are SHOW_FORCED and HIDE_IMPLICIT_ONLY; when no manager is found,
            // focus has still been requested.
            inputMethodManager.toggleSoftInput(2, 1);
            break;
        }
        return;
      default:
        View.OnClickListener onClickListener = inputBox.g;
        if (onClickListener != null) {
            onClickListener.onClick(view);
            return;
        }
        return;
    }
  }
}
