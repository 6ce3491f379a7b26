// Stand-in for the OEM window extensions library (device-provided, not served here): how a split is laid out.
package androidx.window.extensions.embedding;

public class SplitAttributes {
}
