/*
 * Delivery states of a chat message: pending, delivered and two failure kinds.
 */
package app.chat;

public enum MessageStatus {
    PENDING,
    DELIVERED,
    FAILED,
    FAILED_NO_RETRY;
}
