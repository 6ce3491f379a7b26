// Stand-in for the Zendesk classic messaging SDK (not served here): hears the user's chat events.
package zendesk.classic.messaging;

public interface EventListener {
    void onEvent(Event event);
}
