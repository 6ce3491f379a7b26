// Stand-in for the Zendesk Support SDK (not served here): who the requests are sent as.
package zendesk.core;

public interface Identity {
}
