// Stand-in for the Zendesk Support SDK (not served here): one custom ticket field.
package zendesk.support;

public class CustomField implements java.io.Serializable {
    private final Long id;
    private final Object value;
    public CustomField(Long id, Object value) { this.id = id; this.value = value; }
    public Long getId() { return id; }
    public Object getValue() { return value; }
}
