// Stand-in for the OEM window extensions library (device-provided, not served here): the window's layout as the device reports it.
package androidx.window.extensions.layout;

public class WindowLayoutInfo {
}
