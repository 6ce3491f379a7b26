/*
 * Protobuf parser for the outer VectorTile.Tile message, which nests the Layer, Feature and Value
 * types.
 */
package vector_tile;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class TileParser extends AbstractParser {

    @Override
    public final Object parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
        // The Tile constructor consumes the stream; being a partial parse, required fields go
        // unchecked here.
        return new VectorTile.Tile(paramCodedInputStream, paramExtensionRegistryLite);
    }
}
