// Stand-in for the Zendesk classic messaging SDK (not served here): what the chat screen shows: the connection and the attachment settings.
package zendesk.classic.messaging.ui;

import zendesk.classic.messaging.AttachmentSettings;
import zendesk.classic.messaging.ConnectionState;

/**
 * This stub's state holds only the connection and attachment settings, whereas the SDK's state
 * also carries the chat's items.
 */
public class MessagingState {
    public final ConnectionState connectionState;
    public final AttachmentSettings attachmentSettings;
    public MessagingState(ConnectionState connectionState, AttachmentSettings attachmentSettings) { this.connectionState = connectionState; this.attachmentSettings = attachmentSettings; }
    public Builder newBuilder() { return new Builder(this); }
    public static class Builder {
        private ConnectionState connectionState;
        private AttachmentSettings attachmentSettings;
        Builder(MessagingState s) { connectionState = s.connectionState; attachmentSettings = s.attachmentSettings; }
        public Builder withConnectionState(ConnectionState state) { connectionState = state; return this; }
        public Builder withAttachmentSettings(AttachmentSettings settings) { attachmentSettings = settings; return this; }
        public MessagingState build() { return new MessagingState(connectionState, attachmentSettings); }
    }
}
