/*
 * Runs EmojiCompat over text as it is typed into an EditText. Once emoji data is loaded,
 * onTextChanged processes only the newly inserted range. While loading is pending or not yet
 * started, it instead registers one lazily built EmojiInitCallback. reprocessEditText processes
 * the whole field and then restores the cursor or selection.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTextWatcher implements TextWatcher {
    public EmojiInitCallback initCallback;
    public final boolean processWithoutConfig;
    public final EditText editText;
    public boolean enabled;
    public int maxEmojiCount;
    public int replaceStrategy;

    public EmojiTextWatcher(EditText editText, boolean processWithoutConfig) {
        // Defaults that are passed on to EmojiCompat.process: no cap on emoji count and the
        // library's default replacement strategy.
        this.maxEmojiCount = Integer.MAX_VALUE;
        this.replaceStrategy = EmojiCompat.REPLACE_STRATEGY_DEFAULT;
        this.editText = editText;
        this.processWithoutConfig = processWithoutConfig;
        this.enabled = true;
    }

    public static void reprocessEditText(final EditText editText, final int n) {
        // Acts only when n is 1 and the field is attached to a window; otherwise the call does
        // nothing.
        if (n == 1 && editText != null && editText.isAttachedToWindow()) {
            final Editable editableText = editText.getEditableText();
            final int selectionStart = Selection.getSelectionStart(editableText);
            final int selectionEnd = Selection.getSelectionEnd(editableText);
            EmojiCompat.get().process(editableText);
            // Selection offsets are read before processing and put back afterwards: both when both
            // are non-negative, otherwise whichever one is.
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionStart, selectionEnd);
                return;
            }
            if (selectionStart >= 0) {
                Selection.setSelection(editableText, selectionStart);
                return;
            }
            if (selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionEnd);
            }
        }
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        final EditText editText = this.editText;
        // Skipped when n2 > n3, meaning more characters were replaced than inserted, as in a
        // deletion. For example, typing two characters at offset 5 gives n=5, n2=0, n3=2 and
        // passes.
        if (editText.isInEditMode() || !this.enabled || (!this.processWithoutConfig && !EmojiCompat.isConfigured()) || n2 > n3 || !(charSequence instanceof Spannable)) {
            return;
        }
        final int state = EmojiCompat.get().getLoadState();
        // Load states are EmojiCompat constants. 1 (succeeded) processes n to n+n3. 0 (loading)
        // and 3 (default, not started) fall through to register the callback. Any other value,
        // such as 2 (failed), does nothing.
        if (state != 0) {
            if (state != 1) {
                if (state != 3) {
                    return;
                }
            } else {
                EmojiCompat.get().process((Spannable) charSequence, n, n + n3, this.maxEmojiCount, this.replaceStrategy);
                return;
            }
        }
        final EmojiCompat value = EmojiCompat.get();
        if (this.initCallback == null) {
            this.initCallback = new EmojiInitCallback(editText);
        }
        value.registerInitCallback(this.initCallback);
    }
}
