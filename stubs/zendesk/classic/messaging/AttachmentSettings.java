// Stand-in for the Zendesk classic messaging SDK (not served here): how large (in bytes) a sent file may be.
package zendesk.classic.messaging;

public class AttachmentSettings {
    private final long maxFileSize;
    public AttachmentSettings(long maxFileSize) { this.maxFileSize = maxFileSize; }
    public long getMaxFileSize() { return maxFileSize; }
    @Override public boolean equals(Object o) { return o instanceof AttachmentSettings && ((AttachmentSettings) o).maxFileSize == maxFileSize; }
    @Override public int hashCode() { return Long.hashCode(maxFileSize); }
}
