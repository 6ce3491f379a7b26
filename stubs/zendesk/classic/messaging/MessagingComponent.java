// Stand-in for the Zendesk classic messaging SDK (not served here): the chat's object graph and its builder.
package zendesk.classic.messaging;

import android.content.Context;
import java.util.List;

public interface MessagingComponent {
    MessagingConfiguration messagingConfiguration();
    interface Builder {
        Builder appContext(Context context);
        Builder engines(List<Object> engines);
        Builder messagingConfiguration(MessagingConfiguration configuration);
        MessagingComponent build();
    }
}
