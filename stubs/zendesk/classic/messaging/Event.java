// Stand-in for the Zendesk classic messaging SDK (not served here): something the user did in the chat, with its type, time and subject.
package zendesk.classic.messaging;

import java.util.Date;

public class Event {
    public final String type;
    public final Date timestamp;
    public final Object subject;
    public Event(String type, Date timestamp, Object subject) { this.type = type; this.timestamp = timestamp; this.subject = subject; }
}
