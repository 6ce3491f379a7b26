/*
 * Turns an object into bytes and back using Java serialization over in-memory streams. Both
 * methods log any failure and return null instead of throwing. Serializing null gives bytes that
 * read back as null, so a null result from deserializeObject can mean either a failure or a stored
 * null.
 */
package com.nutiteq.utils;

import com.dalsatix.util.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;

import org.slf4j.Logger;

/**
 * Serialization of objects to byte[].
 */
public class Serializer {
	static final Logger log = LogUtil.getLogger(Serializer.class);

	public static byte[] serializeObject(final Object obj) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			ObjectOutput out = new ObjectOutputStream(bos);
			out.writeObject(obj);
			// Closing flushes the ObjectOutputStream's buffered data into bos, so toByteArray must
			// come after it or the bytes may be incomplete.
			out.close();
			// Get the bytes of the serialized object
			return bos.toByteArray();

		} catch (IOException ioe) {
			log.error("error", ioe);
			return null;
		}
	}

	public static Object deserializeObject(final byte[] buf) {
		try {
			ObjectInputStream in = new ObjectInputStream(
					new ByteArrayInputStream(buf));
			Object objectVal = in.readObject();
			in.close();
			return objectVal;
		} catch (final ClassNotFoundException cnfe) {
			log.error("class not found error", cnfe);
			return null;
		} catch (final IOException ioe) {
			log.error("io error", ioe);
			return null;
		}
	}

}
