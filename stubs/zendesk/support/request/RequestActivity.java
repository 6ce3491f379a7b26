// Stand-in for the Zendesk Support SDK (not served here): the settings of the ticket screen.
package zendesk.support.request;

import java.util.List;
import zendesk.configurations.Configuration;
import zendesk.support.CustomField;

public final class RequestActivity {
    private RequestActivity() {}
    public static Builder builder() { return new Builder(); }

    public static class Builder implements Configuration {
        private String subject; private List<String> tags; private List<CustomField> customFields;
        public Builder withRequestSubject(String subject) { this.subject = subject; return this; }
        public Builder withTags(List<String> tags) { this.tags = tags; return this; }
        public Builder withCustomFields(List<CustomField> customFields) { this.customFields = customFields; return this; }
        public Configuration config() { return this; }
    }
}
