/*
 * The six states of the chat connection; ChatViewModel starts in DISCONNECTED.
 */
package app.chat;

public enum ConnectionState {
    CONNECTING,
    CONNECTED,
    RECONNECTING,
    FAILED,
    DISCONNECTED,
    UNREACHABLE;
}
