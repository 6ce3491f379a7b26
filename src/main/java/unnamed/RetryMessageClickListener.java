/*
 * Turns a retry click on a messaging item into an event: file queries produce a retry-attachment
 * event, any other query a retry-query event, and the event is sent to the stored listener.
 */
package unnamed;

import zendesk.classic.messaging.EventFactory;
import zendesk.classic.messaging.EventListener;
import zendesk.classic.messaging.MessagingItem;

public final class RetryMessageClickListener implements RetryClickHandler {
  public final EventFactory eventFactory;
  public final EventListener listener;
  public final MessagingItem.Query query;

  public RetryMessageClickListener(
      EventListener eventListener, MessagingItem.Query query, EventFactory eventFactory) {
    this.listener = eventListener;
    this.query = query;
    this.eventFactory = eventFactory;
  }

  public final void dispatchRetry() {
    // The instanceof check picks the attachment path so the file-specific factory method receives
    // the narrowed type.
    boolean z = this.query instanceof MessagingItem.FileQuery;
    EventFactory eventFactory = this.eventFactory;
    EventListener eventListener = this.listener;
    if (z) {
      eventListener.onEvent(eventFactory.retrySendAttachmentClick((MessagingItem.FileQuery) this.query));
    } else {
      eventListener.onEvent(eventFactory.retryQueryClick(this.query));
    }
  }
}
