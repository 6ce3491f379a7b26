// Stand-in for the Zendesk classic messaging SDK (not served here): the items of the chat log: queries (messages sent), file queries, actions and options.
package zendesk.classic.messaging;

public abstract class MessagingItem {
    public static class Query extends MessagingItem {
        public enum Status { PENDING, DELIVERED, FAILED, FAILED_NO_RETRY }
    }
    public static class FileQuery extends Query {
        public enum FailureReason { FILE_SIZE_TOO_LARGE, FILE_SENDING_DISABLED, UNSUPPORTED_FILE_TYPE }
    }
    public static class Action {}
    public static class Option {}
}
