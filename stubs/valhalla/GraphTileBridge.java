package valhalla;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.weldatia.ValhallaGraphTile;
import com.weldatia.ValhallaGraphTileSet;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the graph reader of the Valhalla routing engine behind the native library valhallawrap
 * (stubs/native/valhallawrap.c hands each com.weldatia.ValhallaGraphReaderImpl call here). Valhalla's graph tiles
 * form three levels of a grid that runs row by row from (-180, -90): level 0 of 4 degree tiles, level 1 of 1 degree
 * and level 2 of 0.25 degree. A tile's file lies under the config's mjolnir.tile_dir at its suffix, for example
 * "2/000/756/425.gph", plain or gzipped (".gph.gz"); an empty file counts as missing.
 */
public final class GraphTileBridge {
    private static final double[] TILE_SIZES = {4.0, 1.0, 0.25};

    private GraphTileBridge() {
    }

    public static ValhallaGraphTileSet fullTileSetWithBoundingBox(String config, float minLat, float maxLat, float minLon, float maxLon) {
        ValhallaGraphTileSet set = new ValhallaGraphTileSet();
        for (ValhallaGraphTile tile : tiles(minLat, maxLat, minLon, maxLon)) {
            set.addTile(tile);
        }
        return set;
    }

    public static ValhallaGraphTileSet missingTileSetWithBoundingBox(String config, float minLat, float maxLat, float minLon, float maxLon) {
        return select(config, minLat, maxLat, minLon, maxLon, false);
    }

    public static ValhallaGraphTileSet downloadedTileSetWithBoundingBox(String config, float minLat, float maxLat, float minLon, float maxLon) {
        return select(config, minLat, maxLat, minLon, maxLon, true);
    }

    public static boolean haveTilesWithBoundingBox(String config, float minLat, float maxLat, float minLon, float maxLon) {
        return missingTileSetWithBoundingBox(config, minLat, maxLat, minLon, maxLon).getTiles().isEmpty();
    }

    public static boolean haveTilesWithCoord(String config, float lat, float lon) {
        return haveTilesWithBoundingBox(config, lat, lat, lon, lon);
    }

    /** Level, then the id zero-padded to a multiple of three digits (as many as the level's largest id needs), in groups of three. */
    public static String graphTileFileSuffix(int tileId, int level) {
        double size = TILE_SIZES[level];
        long maxId = (long) (360 / size) * (long) (180 / size) - 1;
        int digits = Long.toString(maxId).length();
        digits += (3 - digits % 3) % 3;
        String id = String.format("%0" + digits + "d", tileId);
        StringBuilder suffix = new StringBuilder().append(level);
        for (int i = 0; i < digits; i += 3) {
            suffix.append('/').append(id, i, i + 3);
        }
        return suffix.append(".gph").toString();
    }

    private static List<ValhallaGraphTile> tiles(float minLat, float maxLat, float minLon, float maxLon) {
        List<ValhallaGraphTile> tiles = new ArrayList<>();
        for (int level = 0; level < TILE_SIZES.length; level++) {
            double size = TILE_SIZES[level];
            int columns = (int) (360 / size);
            int rows = (int) (180 / size);
            int minRow = index(minLat + 90, size, rows);
            int maxRow = index(maxLat + 90, size, rows);
            int minCol = index(minLon + 180, size, columns);
            int maxCol = index(maxLon + 180, size, columns);
            for (int row = minRow; row <= maxRow; row++) {
                for (int col = minCol; col <= maxCol; col++) {
                    int id = row * columns + col;
                    tiles.add(new ValhallaGraphTile(id, level, graphTileFileSuffix(id, level)));
                }
            }
        }
        return tiles;
    }

    private static int index(double offset, double size, int count) {
        return Math.max(0, Math.min(count - 1, (int) Math.floor(offset / size)));
    }

    private static ValhallaGraphTileSet select(String config, float minLat, float maxLat, float minLon, float maxLon, boolean downloaded) {
        File tileDir = tileDir(config);
        ValhallaGraphTileSet set = new ValhallaGraphTileSet();
        for (ValhallaGraphTile tile : tiles(minLat, maxLat, minLon, maxLon)) {
            File plain = new File(tileDir, tile.getSuffix());
            File gzipped = new File(tileDir, tile.getSuffix() + ".gz");
            boolean present = plain.length() > 0 || gzipped.length() > 0;
            if (present == downloaded) {
                set.addTile(tile);
            }
        }
        return set;
    }

    private static File tileDir(String config) {
        try {
            JsonNode dir = new ObjectMapper().readTree(config).path("mjolnir").path("tile_dir");
            return new File(dir.asText(""));
        } catch (IOException e) {
            throw new IllegalArgumentException("Unreadable Valhalla config", e);
        }
    }
}
