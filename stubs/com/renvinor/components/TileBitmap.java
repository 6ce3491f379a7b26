// Stand-in for the renvinor map SDK (an outside map SDK under a renamed package; not served here): a loaded tile image, kept compressed.
package com.renvinor.components;

public class TileBitmap {
    private final byte[] compressed;
    public TileBitmap(byte[] compressed) { this.compressed = compressed; }
    public byte[] getCompressed() { return compressed; }
}
