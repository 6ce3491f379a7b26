// Stand-in for the Zendesk classic messaging SDK (not served here): what the chat screen shows: the connection, attachment settings and whether input is on.
package zendesk.classic.messaging.ui;

import zendesk.classic.messaging.AttachmentSettings;
import zendesk.classic.messaging.ConnectionState;

public class MessagingState {
    public final ConnectionState connectionState;
    public final AttachmentSettings attachmentSettings;
    public final boolean inputEnabled;
    MessagingState(ConnectionState connectionState, AttachmentSettings attachmentSettings, boolean inputEnabled) {
        this.connectionState = connectionState; this.attachmentSettings = attachmentSettings; this.inputEnabled = inputEnabled;
    }
    public static MessagingState idle() { return new MessagingState(ConnectionState.DISCONNECTED, null, true); }
    public Builder newBuilder() { return new Builder(this); }
    public static class Builder {
        private ConnectionState connectionState;
        private AttachmentSettings attachmentSettings;
        private boolean inputEnabled;
        Builder(MessagingState s) { connectionState = s.connectionState; attachmentSettings = s.attachmentSettings; inputEnabled = s.inputEnabled; }
        public Builder withConnectionState(ConnectionState state) { connectionState = state; return this; }
        public Builder withAttachmentSettings(AttachmentSettings settings) { attachmentSettings = settings; return this; }
        public Builder withInputEnabled(boolean enabled) { inputEnabled = enabled; return this; }
        public MessagingState build() { return new MessagingState(connectionState, attachmentSettings, inputEnabled); }
    }
}
