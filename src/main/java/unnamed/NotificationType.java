/*
 * Enumerates three notification kinds: push, email and SMS.
 */
package unnamed;

public enum NotificationType {
    PUSH,
    EMAIL,
    SMS
}
