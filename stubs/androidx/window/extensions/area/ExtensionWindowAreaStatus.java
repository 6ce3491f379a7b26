// Stand-in for the OEM window extensions library (device-provided, not served here): the status of a rear-display window area.
package androidx.window.extensions.area;

public class ExtensionWindowAreaStatus {
}
