// Stand-in for the Zendesk Support SDK (not served here): settings handed to a support screen (carried in its intent).
package zendesk.configurations;

public interface Configuration extends java.io.Serializable {
}
