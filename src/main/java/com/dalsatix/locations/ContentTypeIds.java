/*
 * Defines one-byte tags, 0 through 6, naming a value's type; the private constructor keeps this
 * constant holder from being instantiated.
 */
package com.dalsatix.locations;

public class ContentTypeIds {
    public static final byte BOOLEAN_TYPE_ID = (byte)0x00;
    public static final byte LONG_TYPE_ID    = (byte)0x01;
    public static final byte INT_TYPE_ID     = (byte)0x02;
    public static final byte FLOAT_TYPE_ID   = (byte)0x03;
    public static final byte DOUBLE_TYPE_ID  = (byte)0x04;
    public static final byte STRING_TYPE_ID  = (byte)0x05;
    public static final byte BLOB_TYPE_ID    = (byte)0x06;

	private ContentTypeIds() {
	}
}
