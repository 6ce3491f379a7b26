/*
 * Holds state for resuming TileLoader.loadTiles. invokeSuspend saves the incoming value in result
 * and sets the top bit of label, so that 2, for example, becomes -2147483646. It then calls
 * loadTiles again with null for its first two arguments and this object as the third.
 */
package app.elevation;

import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.TileCache;

import java.util.Set;

import app.tiles.TileProgress;

public final class MapSourceContinuation extends mn.c_2 {
    public TileLoader L$0;
    public MapSource L$1;
    public TileRequest L$2;
    public TileCache L$3;
    public TileProgress L$4;
    public Set L$5;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final TileLoader this$0;

    public MapSourceContinuation(TileLoader tileLoader, mn.c_2 continuation) {
        super(continuation);
        this.this$0 = tileLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadTiles(null, null, this);
    }
}
