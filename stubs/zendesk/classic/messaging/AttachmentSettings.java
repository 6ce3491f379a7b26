// Stand-in for the Zendesk classic messaging SDK (not served here): whether files may be sent and how large (in bytes).
package zendesk.classic.messaging;

public class AttachmentSettings {
    private final long maxFileSize;
    private final boolean sendingEnabled;
    public AttachmentSettings(long maxFileSize, boolean sendingEnabled) { this.maxFileSize = maxFileSize; this.sendingEnabled = sendingEnabled; }
    public long getMaxFileSize() { return maxFileSize; }
    public boolean isSendingEnabled() { return sendingEnabled; }
    @Override public boolean equals(Object o) {
        return o instanceof AttachmentSettings && ((AttachmentSettings) o).maxFileSize == maxFileSize && ((AttachmentSettings) o).sendingEnabled == sendingEnabled;
    }
    @Override public int hashCode() { return Long.hashCode(maxFileSize) * 31 + (sendingEnabled ? 1 : 0); }
}
