/*
 * Finds the emoji metadata table in an OpenType font stream and parses it as a FlatBuffers
 * MetadataList. The reader moves only forward: readMetadataHeader walks the font's table directory
 * and then the found table's own entry list. readMetadata then skips to the chunk and reads its
 * bytes straight from the same InputStream.
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.MetadataList;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public abstract class EmojiMetadataReader {
    public static MetadataChunk readMetadataHeader(BinaryReader binaryReader) throws IOException {
        // Skips the 4-byte version, reads the table count, and rejects counts above 100. It then
        // skips the 6 bytes that follow the count.
        binaryReader.skip(4);
        int unsignedShort = binaryReader.readUnsignedShort();
        if (unsignedShort > 100) {
            throw new IOException("Cannot read metadata.");
        }
        long j = -1;
        binaryReader.skip(6);
        // Each table record is 16 bytes: tag, 4 skipped bytes, offset and 4 skipped bytes. The
        // loop keeps the offset of the first record whose tag matches and stops there.
        for (int i2 = 0; i2 < unsignedShort; i2++) {
            int readInt = binaryReader.readInt();
            binaryReader.skip(4);
            long unsignedInt = binaryReader.readUnsignedInt();
            binaryReader.skip(4);
            if (1835365473 == readInt) {
                j = unsignedInt;
                break;
            }
        }
        if (j != -1) {
            // Offsets are absolute, so subtracting the current position turns the offset into a
            // skip distance.
            binaryReader.skip((int) (j - binaryReader.getPosition()));
            binaryReader.skip(12);
            long unsignedInt2 = binaryReader.readUnsignedInt();
            // Each entry is 12 bytes: tag, offset and length. Offsets are relative to the table
            // start j, so the chunk starts at j plus the entry offset.
            for (int i4 = 0; i4 < unsignedInt2; i4++) {
                int readInt2 = binaryReader.readInt();
                long unsignedInt3 = binaryReader.readUnsignedInt();
                long unsignedInt4 = binaryReader.readUnsignedInt();
                if (1164798569 == readInt2 || 1701669481 == readInt2) {
                    MetadataChunk metadataChunk = new MetadataChunk();
                    metadataChunk.offset = j + unsignedInt3;
                    metadataChunk.length = unsignedInt4;
                    return metadataChunk;
                }
            }
        }
        throw new IOException("Cannot read metadata.");
    }

    public static MetadataList readMetadata(InputStream inputStream) throws IOException {
        MetadataStreamReader metadataStreamReader = new MetadataStreamReader(inputStream);
        MetadataChunk readMetadataHeader = readMetadataHeader(metadataStreamReader);
        metadataStreamReader.skip((int) (readMetadataHeader.offset - metadataStreamReader.position));
        ByteBuffer allocate = ByteBuffer.allocate((int) readMetadataHeader.length);
        int read = inputStream.read(allocate.array());
        // All of the metadata must arrive in a single read call. A short read throws, reporting
        // the bytes needed and the bytes received.
        if (read != readMetadataHeader.length) {
            throw new IOException("Needed " + readMetadataHeader.length + " bytes, got " + read);
        }
        return MetadataList.getRootAsMetadataList(allocate);
    }
}
