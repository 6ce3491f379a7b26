/*
 * An Observer that merges each new AttachmentSettings value into the view model's MessagingState.
 * It copies the current state through its builder and stores the rebuilt state back into c.
 */
package unnamed;

import androidx.lifecycle.Observer;

import zendesk.classic.messaging.AttachmentSettings;
import zendesk.classic.messaging.MessagingViewModel;
import zendesk.classic.messaging.ui.MessagingState;

public final class AttachmentSettingsObserver implements Observer {
    public final MessagingViewModel viewModel;

    public AttachmentSettingsObserver(MessagingViewModel messagingViewModel) {
        this.viewModel = messagingViewModel;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        MessagingViewModel viewModel = this.viewModel;
        AttachmentSettings attachmentSettings = (AttachmentSettings) obj;
        // The value held by c must already be a MessagingState. If it is null, calling newBuilder
        // on it throws.
        MessagingState newState = ((MessagingState) viewModel.c.getValue()).newBuilder().withAttachmentSettings(attachmentSettings).build();
        viewModel.c.setValue(newState);
    }
}
