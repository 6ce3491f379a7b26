// Stand-in for the Zendesk classic messaging SDK (not served here): makes the user's chat events, stamped with the date provider's time.
package zendesk.classic.messaging;

public class EventFactory {
    private final DateProvider dateProvider;
    public EventFactory(DateProvider dateProvider) { this.dateProvider = dateProvider; }
    private Event event(String type, Object subject) { return new Event(type, dateProvider.now(), subject); }
    public Event actionOptionClick(MessagingItem.Action action) { return event("action_option_clicked", action); }
    public Event retryQueryClick(MessagingItem.Query query) { return event("message_retry", query); }
    public Event retrySendAttachmentClick(MessagingItem.FileQuery query) { return event("file_retry", query); }
}
