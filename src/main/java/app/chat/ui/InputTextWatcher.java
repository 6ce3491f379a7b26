/*
 * Text watcher with two modes. Mode 0 calls inputBox.c with true when there is text or at least
 * one attachment, then forwards afterTextChanged to an optional extra watcher in f. The other mode
 * debounces typing through a TypingTracker. The first change emits typing_started and schedules
 * the timeout runnable. Later changes reschedule it, so it fires TYPING_DELAY after the last
 * change.
 */
package app.chat.ui;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import app.chat.ChatMessageEvent;
import app.chat.InteractionHandler;
import app.chat.TypingTracker;
import app.text.ChatConstantsKey;

import java.util.Date;

import zendesk.classic.messaging.ui.InputBox;

public final class InputTextWatcher implements TextWatcher {
    public final int mode;
    public final Object target;

    public InputTextWatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0: {
                boolean hasText = ChatConstantsKey.hasText(editable.toString());
                InputBox inputBox = (InputBox) this.target;
                int attachmentsCount = inputBox.c.getAttachmentsCount();
                // For example, empty text with 2 attachments still passes true, and no text with 0
                // attachments passes false.
                inputBox.c(hasText || attachmentsCount > 0);
                TextWatcher textWatcher = inputBox.f;
                if (textWatcher != null) {
                    textWatcher.afterTextChanged(editable);
                }

                return;
            }
            default: {
                long delay = TypingTracker.TYPING_DELAY;
                TypingTracker tracker = ((GeometrySegment) this.target).typingTracker;
                com.android.billingclient.api.w timeout = tracker.typingTimeout;
                Handler handler = tracker.handler;
                // Removing the pending timeout before posting it again keeps a single timeout
                // queued, measured from the latest change rather than the first.
                if (tracker.typing) {
                    handler.removeCallbacks(timeout);
                    handler.postDelayed(timeout, delay);
                } else {
                    // The flag is set before emitting, so later changes take the reschedule branch
                    // instead of emitting typing_started again.
                    tracker.typing = true;
                    InteractionHandler interactionHandler = tracker.interactionHandler;
                    tracker.dateProvider.source.getClass();
                    Date date = new Date();
                    interactionHandler.onEvent(new ChatMessageEvent("typing_started", date));
                    handler.postDelayed(timeout, delay);
                }
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
