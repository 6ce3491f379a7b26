// Stand-in for the Zendesk classic messaging SDK (not served here): the chat screen's state, held as live data.
package zendesk.classic.messaging;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import zendesk.classic.messaging.ui.MessagingState;

public class MessagingViewModel extends ViewModel {
    public final MutableLiveData<MessagingState> state = new MutableLiveData<>(new MessagingState(ConnectionState.DISCONNECTED, null));
}
