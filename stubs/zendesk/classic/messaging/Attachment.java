// Stand-in for the Zendesk classic messaging SDK (not served here): a file in the chat: name, where it lives, type and size.
package zendesk.classic.messaging;

import java.util.Objects;

public class Attachment {
    private final String name, url, mimeType;
    private final long size;
    public Attachment(String name, String url, String mimeType, long size) { this.name = name; this.url = url; this.mimeType = mimeType; this.size = size; }
    public String getName() { return name; }
    public String getUrl() { return url; }
    public String getMimeType() { return mimeType; }
    public long getSize() { return size; }
    @Override public boolean equals(Object o) {
        if (!(o instanceof Attachment)) return false;
        Attachment a = (Attachment) o;
        return size == a.size && Objects.equals(name, a.name) && Objects.equals(url, a.url) && Objects.equals(mimeType, a.mimeType);
    }
    @Override public int hashCode() { return Objects.hash(name, url, mimeType, size); }
}
