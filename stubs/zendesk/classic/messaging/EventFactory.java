// Stand-in for the Zendesk classic messaging SDK (not served here): makes the user's chat events, stamped with the current time.
package zendesk.classic.messaging;

import java.util.Date;

public class EventFactory {
    private Event event(String type, Object subject) { return new Event(type, new Date(), subject); }
    public Event actionOptionClick(MessagingItem.Action action) { return event("action_option_clicked", action); }
    public Event retryQueryClick(MessagingItem.Query query) { return event("message_retry", query); }
    public Event retrySendAttachmentClick(MessagingItem.FileQuery query) { return event("file_retry", query); }
}
