// Stand-in for the Nutiteq map SDK 2.x (not served here): a loaded tile image, kept compressed.
package com.nutiteq.components;

public class TileBitmap {
    private final byte[] compressed;
    public TileBitmap(byte[] compressed) { this.compressed = compressed; }
    public byte[] getCompressed() { return compressed; }
}
