// Stand-in for the Zendesk Support SDK (not served here): the ticket screen and its settings. The help center's
// contact-us button opens it with the configuration its caller built; Send hands the ticket (that subject, tags and
// custom fields, and the typed description) to the support stand-in's request provider and closes the form.
package zendesk.support.request;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;
import java.util.List;
import zendesk.configurations.Configuration;
import zendesk.support.CreateRequest;
import zendesk.support.CustomField;
import zendesk.support.Request;
import zendesk.support.Support;

public class RequestActivity extends Activity {
    public static final String CONFIGURATION = "configuration";

    public static Builder builder() { return new Builder(); }

    public static class Builder implements Configuration {
        private String subject; private List<String> tags; private List<CustomField> customFields;
        public Builder withRequestSubject(String subject) { this.subject = subject; return this; }
        public Builder withTags(List<String> tags) { this.tags = tags; return this; }
        public Builder withCustomFields(List<CustomField> customFields) { this.customFields = customFields; return this; }
        public Configuration config() { return this; }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Builder configuration = (Builder) getIntent().getSerializableExtra(CONFIGURATION);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        TextView subject = new TextView(this);
        subject.setText(configuration.subject);
        EditText description = new EditText(this);
        description.setHint("How can we help?");
        // This stub's form has no way to attach files, so no ticket sent from it carries
        // attachments, unlike the SDK's ticket screen, which accepts them.
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> {
            if (description.length() == 0) return;
            CreateRequest request = new CreateRequest();
            request.setSubject(configuration.subject);
            request.setTags(configuration.tags);
            request.setCustomFields(configuration.customFields);
            request.setDescription(description.getText().toString());
            Support.INSTANCE.provider().requestProvider().createRequest(request, new ZendeskCallback<Request>() {
                @Override public void onSuccess(Request result) { finish(); }
                @Override public void onError(ErrorResponse error) { }
            });
        });
        form.addView(subject);
        form.addView(description);
        form.addView(send);
        setContentView(form);
    }
}
