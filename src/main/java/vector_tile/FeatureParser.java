/*
 * Protobuf parser that turns a coded input stream into a VectorTile.Tile.Feature message.
 */
package vector_tile;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

public final class FeatureParser extends AbstractParser {

    @Override
    public final Object parsePartialFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite) throws InvalidProtocolBufferException {
        // The Feature constructor does the reading; as a partial parse, it skips any
        // required-field check.
        return new VectorTile.Tile.Feature(paramCodedInputStream, paramExtensionRegistryLite);
    }
}
