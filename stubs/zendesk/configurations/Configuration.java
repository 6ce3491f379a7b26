// Stand-in for the Zendesk Support SDK (not served here): settings handed to a support screen.
package zendesk.configurations;

public interface Configuration {
}
