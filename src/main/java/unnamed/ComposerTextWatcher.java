/*
 * Text watcher shared by two messaging views and chosen by kind. Kind 0 recomputes an InputBox's
 * content flag after each edit and forwards the edit to the box's optional watcher. Any other kind
 * calls onTyping on a MessagingComposer's g field.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.zendesk.util.StringUtils;

import zendesk.classic.messaging.ui.InputBox;
import zendesk.classic.messaging.ui.MessagingComposer;
import zendesk.commonui.TextWatcherAdapter;

public final class ComposerTextWatcher extends TextWatcherAdapter {
    /**
     * 0 selects the InputBox branch; any other value casts target to MessagingComposer, so target
     * must match the kind or a ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    public ComposerTextWatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // zendesk.commonui.TextWatcherAdapter, android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                InputBox inputBox = (InputBox) obj;
                boolean hasLength = StringUtils.hasLength(editable.toString());
                int attachmentsCount = inputBox.c.getAttachmentsCount();
                // Enabled when there is text or at least one attachment
                boolean hasContent = true;
                // Empty text with 0 attachments gives false, while empty text with 1 attachment
                // gives true.
                if (!hasLength && attachmentsCount <= 0) {
                    hasContent = false;
                }
                inputBox.c(hasContent);
                TextWatcher textWatcher = inputBox.f;
                // The edit is forwarded only when the box's f watcher is set.
                if (textWatcher != null) {
                    textWatcher.afterTextChanged(editable);
                    return;
                }
                return;
            default:
                ((MessagingComposer) obj).g.onTyping();
                return;
        }
    }
}
