package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Runs the given action after every text change (UIUtils.afterTextChange); the other two
 * callbacks do nothing.
 */
public final class RunnableTextWatcher implements TextWatcher {
    private final Runnable action;

    public RunnableTextWatcher(Runnable action) {
        this.action = action;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        action.run();
    }
}
