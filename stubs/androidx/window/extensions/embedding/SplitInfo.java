// Stand-in for the OEM window extensions library (device-provided, not served here): one activity split and its attributes.
package androidx.window.extensions.embedding;

public class SplitInfo {
    private final SplitAttributes splitAttributes = new SplitAttributes();
    public SplitAttributes getSplitAttributes() { return splitAttributes; }
}
