/*
 * Abstract writer of content to a given OutputStream, and failures surface as IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public abstract class StreamWriter {
    public abstract void writeTo(OutputStream outputStream) throws IOException;
}
