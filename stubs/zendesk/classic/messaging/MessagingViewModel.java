// Stand-in for the Zendesk classic messaging SDK (not served here): the chat screen's state, held as live data.
package zendesk.classic.messaging;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import zendesk.classic.messaging.ui.MessagingState;

public class MessagingViewModel extends ViewModel {
    private final MutableLiveData<MessagingState> state = new MutableLiveData<>(MessagingState.idle());
    public LiveData<MessagingState> getLiveMessagingState() { return state; }
    public void onConnectionState(ConnectionState connectionState) { state.setValue(state.getValue().newBuilder().withConnectionState(connectionState).build()); }
    public void onAttachmentSettings(AttachmentSettings settings) { state.setValue(state.getValue().newBuilder().withAttachmentSettings(settings).build()); }
}
