// Stand-in for the Zendesk Support SDK (not served here): a created ticket.
package zendesk.support;

public class Request {
    private final String id, subject, description;
    public Request(String id, String subject, String description) { this.id = id; this.subject = subject; this.description = description; }
    public String getId() { return id; }
    public String getSubject() { return subject; }
    public String getDescription() { return description; }
}
