/*
 * Holds byte-array chunks on top of a size-delta header and concatenates them into one array on
 * request.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ByteChunkList extends BlockHeader {
    public final List chunks;

    public ByteChunkList(final int sizeDelta, final ArrayList chunks) {
        super(sizeDelta);
        this.chunks = chunks;
    }

    public byte[] joinChunks( final boolean includeLengthHeader) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        for(int i = 0; i < this.chunks.size(); ++i) {
            byte[] chunk = (byte[])this.chunks.get(i);
            // With the flag set, every chunk after the first is preceded by one byte of its
            // length, and write(int) keeps only the low eight bits, so a 300-byte chunk is
            // prefixed with 44.
            if(includeLengthHeader && i > 0) {
                output.write(chunk.length);
            }

            output.write(chunk);
        }

        return output.toByteArray();
    }
}
