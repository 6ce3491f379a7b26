/*
 * Click listener that, on each click, asks the event factory for an action-option click event
 * built from its stored action and hands that event to the event listener. The clicked view itself
 * is ignored.
 */
package unnamed;

import android.view.View;

import zendesk.classic.messaging.Event;
import zendesk.classic.messaging.EventFactory;
import zendesk.classic.messaging.EventListener;
import zendesk.classic.messaging.MessagingItem;

public final class EventClickListener implements View.OnClickListener {
    public final EventListener eventListener;
    public final EventFactory eventFactory;
    public final MessagingItem.Action action;

    public EventClickListener(final EventListener eventListener,
                              final EventFactory eventFactory,
                              final MessagingItem.Action action) {
        this.eventListener = eventListener;
        this.eventFactory = eventFactory;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // A new event is built on every click, so repeated clicks deliver separate events.
        final Event event = eventFactory.actionOptionClick(action);
        eventListener.onEvent(event);
    }
}
