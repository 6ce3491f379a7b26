/*
 * Click listener for InputBox with three modes. Mode 0 requests focus on the b member and toggles
 * the soft keyboard through the input method manager. Mode 1 forwards the click to the optional
 * listener in h. Other modes perform a send when listener e is set. The send emits
 * message_submitted for non-empty text, hands a copy of the pending attachments to the reports
 * executor and clears them, then resets the attachments indicator and the text. Every listener in
 * i is notified afterwards.
 */
package app.chat.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.car.app.utils.a_2;

import app.chat.ChatMessageEvent;
import app.chat.DownloadState2;
import app.chat.InteractionHandler;
import app.chat.ReplacementMappings;
import app.chat.ReportsContract;
import app.graphics.EnumEntriesFactory;
import app.text.ChatConstantsKey;

import java.util.ArrayList;
import java.util.Date;

import zendesk.classic.messaging.ui.AttachmentsIndicator;
import zendesk.classic.messaging.ui.InputBox;

public final class InputBoxClickListener implements View.OnClickListener {
    public final int mode;
    public final InputBox inputBox;

    public InputBoxClickListener(InputBox inputBox, int mode) {
        this.mode = mode;
        this.inputBox = inputBox;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                this.inputBox.b.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) this.inputBox.getContext().getSystemService("input_method");
                // getSystemService may return null, so the keyboard toggle is skipped rather than
                // crashing.
                if (inputMethodManager != null) {
                    inputMethodManager.toggleSoftInput(2, 1);
                }
                break;
            }
            case 1: {
                View.OnClickListener clickListener = this.inputBox.h;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            default: {
                ChooseFolderRowDefinition inputListener = this.inputBox.e;
                if (inputListener != null) {
                    // Trimming means leading and trailing whitespace never reaches hasText.
                    String text = this.inputBox.b.getText().toString().trim();
                    // The cast requires the listener to be a ComposerComponents; any other
                    // implementation of the marker interface throws ClassCastException here.
                    ComposerComponents components = (ComposerComponents) inputListener;
                    DownloadState2 attachmentState = components.attachmentState;
                    if (ChatConstantsKey.hasText(text)) {
                        InteractionHandler interactionHandler = components.interactionHandler;
                        components.dateProvider.source.getClass();
                        // The event timestamp is the current system time at the click.
                        Date date = new Date();
                        ChatMessageEvent event = new ChatMessageEvent("message_submitted", date);
                        interactionHandler.onEvent(event);
                    }

                    attachmentState.getClass();
                    ArrayList attachments = attachmentState.attachments;
                    // The executor task gets this copy, so clearing the live list just after
                    // cannot change what the task receives.
                    ArrayList pending = new ArrayList(attachments);
                    // The text check and the attachment check are independent: attachments are
                    // sent with empty text, and a text event is emitted with no attachments.
                    if (!pending.isEmpty()) {
                        ReportsContract reports = components.reports;
                        ReplacementMappings mappings = components.mappings;
                        reports.executor.execute(new a_2(reports, pending, mappings, 15));
                        attachments.clear();
                    }

                    // The indicator is reset whether or not anything was sent, hiding the counter
                    // and border and zeroing the count.
                    AttachmentsIndicator indicator = this.inputBox.c;
                    indicator.setCounterVisible(false);
                    indicator.setAttachmentsCount(0);
                    indicator.setBottomBorderVisible(false);
                    EnumEntriesFactory.tintDrawable(indicator.e, indicator.a.getDrawable(), indicator.a);
                    this.inputBox.b.setText(null);
                }

                // This loop runs even when no input listener is set, so these listeners see every
                // click in this mode, after any send work.
                for (View.OnClickListener listener : (ArrayList<View.OnClickListener>) this.inputBox.i) {
                    listener.onClick(view);
                }

                return;
            }
        }

    }
}
