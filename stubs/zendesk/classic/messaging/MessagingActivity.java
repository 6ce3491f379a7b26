// Stand-in for the Zendesk classic messaging SDK (not served here): the chat screen, a plain activity.
package zendesk.classic.messaging;

import androidx.appcompat.app.AppCompatActivity;

public class MessagingActivity extends AppCompatActivity {
}
