// Stand-in for the Zendesk classic messaging SDK (not served here): the chat screen's object graph and its builder.
package zendesk.classic.messaging;

import androidx.appcompat.app.AppCompatActivity;

public interface MessagingActivityComponent {
    interface Builder {
        Builder activity(AppCompatActivity activity);
        Builder messagingComponent(MessagingComponent component);
        MessagingActivityComponent build();
    }
}
