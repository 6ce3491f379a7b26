package unnamed

import java.io.ByteArrayOutputStream

/**
 * buf can be longer than size(); only its first size() bytes hold written data.
 */
class ExposedByteArrayStream(size: Int) : ByteArrayOutputStream(size) {
	// Returns the internal buffer without copying it
	fun getBuffer(): ByteArray = buf
}
