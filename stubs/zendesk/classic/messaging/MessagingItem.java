// Stand-in for the Zendesk classic messaging SDK (not served here): the items of the chat log: queries (messages sent), file queries, actions and options.
package zendesk.classic.messaging;

import java.util.Date;

public abstract class MessagingItem {
    private final Date timestamp;
    private final String id;
    MessagingItem(Date timestamp, String id) { this.timestamp = timestamp; this.id = id; }
    public Date getTimestamp() { return timestamp; }
    public String getId() { return id; }

    public static class Query extends MessagingItem {
        public enum Status { PENDING, DELIVERED, FAILED, FAILED_NO_RETRY }
        private final Status status;
        public Query(Date timestamp, String id, Status status) { super(timestamp, id); this.status = status; }
        public Status getStatus() { return status; }
    }

    public static class FileQuery extends Query {
        public enum FailureReason { FILE_SIZE_TOO_LARGE, FILE_SENDING_DISABLED, UNSUPPORTED_FILE_TYPE }
        private final Attachment attachment;
        private final FailureReason failureReason;
        public FileQuery(Date timestamp, String id, Status status, Attachment attachment, FailureReason failureReason) {
            super(timestamp, id, status); this.attachment = attachment; this.failureReason = failureReason;
        }
        public Attachment getAttachment() { return attachment; }
        public FailureReason getFailureReason() { return failureReason; }
    }

    public static class Action {
        private final String id, displayName;
        public Action(String id, String displayName) { this.id = id; this.displayName = displayName; }
        public String getId() { return id; }
        public String getDisplayName() { return displayName; }
    }

    public static class Option {
        private final String id, text;
        public Option(String id, String text) { this.id = id; this.text = text; }
        public String getId() { return id; }
        public String getText() { return text; }
    }
}
