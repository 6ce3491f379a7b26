// Stand-in for the Zendesk Support SDK (not served here): the fields of a support ticket to create.
package zendesk.support;

import java.util.List;

/**
 * Holds a new ticket's subject, description, tags, attachments and custom fields, each returned
 * exactly as set.
 */
public class CreateRequest {
    private String subject, description;
    private List<String> tags, attachments;
    private List<CustomField> customFields;
    public String getSubject() { return subject; }
    public void setSubject(String subject) { this.subject = subject; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public List<String> getTags() { return tags; }
    public void setTags(List<String> tags) { this.tags = tags; }
    public List<String> getAttachments() { return attachments; }
    public void setAttachments(List<String> attachments) { this.attachments = attachments; }
    public List<CustomField> getCustomFields() { return customFields; }
    public void setCustomFields(List<CustomField> customFields) { this.customFields = customFields; }
}
