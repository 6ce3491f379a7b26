/*
 * Lets protobuf map a wire number to its VectorTile.Tile.GeomType constant via forNumber.
 */
package vector_tile;

import com.google.protobuf.Internal;

public final class GeomTypeLiteMap implements Internal.EnumLiteMap {

    @Override
    public final Internal.EnumLite findValueByNumber(int paramInt) {
        return VectorTile.Tile.GeomType.forNumber(paramInt);
    }
}
