/*
 * An empty class with no members; ViewModelObserver casts event-stream values to this type.
 */
package app.chat;

public final class ChatConstants {
}
