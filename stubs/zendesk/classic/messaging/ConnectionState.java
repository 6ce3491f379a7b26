// Stand-in for the Zendesk classic messaging SDK (not served here): the state of the chat connection.
package zendesk.classic.messaging;

public enum ConnectionState { CONNECTING, CONNECTED, DISCONNECTED, RECONNECTING, UNREACHABLE, FAILED }
