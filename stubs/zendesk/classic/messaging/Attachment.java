// Stand-in for the Zendesk classic messaging SDK (not served here): a file in the chat: its name and where it lives.
package zendesk.classic.messaging;

import java.util.Objects;

public class Attachment {
    private final String name, url;
    public Attachment(String name, String url) { this.name = name; this.url = url; }
    @Override public boolean equals(Object o) { return o instanceof Attachment && Objects.equals(name, ((Attachment) o).name) && Objects.equals(url, ((Attachment) o).url); }
    @Override public int hashCode() { return Objects.hash(name, url); }
}
