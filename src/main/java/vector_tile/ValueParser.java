/*
 * Protobuf parser that builds a VectorTile.Tile.Value message from a coded input stream.
 */
package vector_tile;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ValueParser extends AbstractParser {

    @Override
    public final Object parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
        // The Value constructor reads the fields; a malformed stream surfaces as
        // InvalidProtocolBufferException.
        return new VectorTile.Tile.Value(paramCodedInputStream, paramExtensionRegistryLite);
    }
}
