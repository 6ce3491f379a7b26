/*
 * Protobuf parser that builds a VectorTile.Tile.Layer message from a coded input stream.
 */
package vector_tile;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class LayerParser extends AbstractParser {

    @Override
    public final Object parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
        // All field reading happens in the Layer constructor, with the extension registry passed
        // through unchanged.
        return new VectorTile.Tile.Layer(paramCodedInputStream, paramExtensionRegistryLite);
    }
}
