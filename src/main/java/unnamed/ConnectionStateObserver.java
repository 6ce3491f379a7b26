/*
 * Pushes each observed connection state into a messaging view model. onChanged reads the current
 * MessagingState from the model's c, rebuilds it with only the connection state replaced, and
 * writes the rebuilt state back to c.
 */
package unnamed;

import androidx.lifecycle.Observer;

import zendesk.classic.messaging.ConnectionState;
import zendesk.classic.messaging.MessagingViewModel;
import zendesk.classic.messaging.ui.MessagingState;

public final class ConnectionStateObserver implements Observer {
    public final MessagingViewModel viewModel;

    public ConnectionStateObserver(MessagingViewModel model) {
        this.viewModel = model;
    }

    @Override
    public final void onChanged(Object newState) {
        // The observed value must be a ConnectionState, or this cast throws ClassCastException.
        ConnectionState connectionState = (ConnectionState) newState;
        MessagingViewModel model = this.viewModel;
        MessagingState state = (MessagingState) model.c.getValue();
        MessagingState newUiState = (MessagingState)
                state.newBuilder().withConnectionState(connectionState).build();
        model.c.setValue(newUiState);
    }
}
