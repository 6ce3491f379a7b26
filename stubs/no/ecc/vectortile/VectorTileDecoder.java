// Stand-in for java-vector-tile (not served here): decodes Mapbox Vector Tiles (protobuf, spec v2) into JTS geometries with their attributes.
package no.ecc.vectortile;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.locationtech.jts.algorithm.Area;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;

public class VectorTileDecoder {
    private boolean autoScale = true;
    private final GeometryFactory gf = new GeometryFactory();

    /** With auto scale on, coordinates run 0..256 whatever the layer's extent. */
    public boolean getAutoScale() { return autoScale; }
    public void setAutoScale(boolean autoScale) { this.autoScale = autoScale; }

    public FeatureIterable decode(byte[] data) throws IOException { return decode(data, Filter.ALL); }

    /**
     * Unlike java-vector-tile, whose FeatureIterable decodes the tile only as it is iterated, this
     * stub decodes every kept layer and feature here, before returning. So a malformed feature
     * throws IOException from decode itself, not during iteration.
     */
    public FeatureIterable decode(byte[] data, Filter filter) throws IOException {
        List<Feature> out = new ArrayList<>();
        CodedInputStream in = CodedInputStream.newInstance(data);
        for (int tag; (tag = in.readTag()) != 0; ) {
            if (WireFormat.getTagFieldNumber(tag) == 3) readLayer(CodedInputStream.newInstance(in.readByteArray()), filter, out);
            else in.skipField(tag);
        }
        return new FeatureIterable(out);
    }

    private void readLayer(CodedInputStream in, Filter filter, List<Feature> out) throws IOException {
        String name = null; int extent = 4096;
        List<byte[]> features = new ArrayList<>(); List<String> keys = new ArrayList<>(); List<Object> values = new ArrayList<>();
        for (int tag; (tag = in.readTag()) != 0; ) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1: name = in.readString(); break;
                case 2: features.add(in.readByteArray()); break;
                case 3: keys.add(in.readString()); break;
                case 4: values.add(readValue(CodedInputStream.newInstance(in.readByteArray()))); break;
                case 5: extent = in.readUInt32(); break;
                default: in.skipField(tag);
            }
        }
        if (name == null || !filter.include(name)) return;
        double scale = autoScale ? 256.0 / extent : 1.0;
        for (byte[] f : features) {
            Feature feature = readFeature(CodedInputStream.newInstance(f), name, extent, keys, values, scale);
            if (feature != null) out.add(feature);
        }
    }

    private static Object readValue(CodedInputStream in) throws IOException {
        Object v = null;
        for (int tag; (tag = in.readTag()) != 0; ) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1: v = in.readString(); break;
                case 2: v = in.readFloat(); break;
                case 3: v = in.readDouble(); break;
                case 4: v = in.readInt64(); break;
                case 5: v = in.readUInt64(); break;
                case 6: v = in.readSInt64(); break;
                case 7: v = in.readBool(); break;
                default: in.skipField(tag);
            }
        }
        return v;
    }

    private static List<Integer> readPacked(CodedInputStream in, int tag) throws IOException {
        List<Integer> list = new ArrayList<>();
        if (WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_LENGTH_DELIMITED) {
            int limit = in.pushLimit(in.readRawVarint32());
            while (in.getBytesUntilLimit() > 0) list.add(in.readUInt32());
            in.popLimit(limit);
        } else {
            list.add(in.readUInt32());
        }
        return list;
    }

    private Feature readFeature(CodedInputStream in, String layer, int extent, List<String> keys, List<Object> values, double scale) throws IOException {
        long id = 0; int type = 0;
        List<Integer> tags = new ArrayList<>(), geometry = new ArrayList<>();
        for (int tag; (tag = in.readTag()) != 0; ) {
            switch (WireFormat.getTagFieldNumber(tag)) {
                case 1: id = in.readUInt64(); break;
                case 2: tags.addAll(readPacked(in, tag)); break;
                case 3: type = in.readEnum(); break;
                case 4: geometry.addAll(readPacked(in, tag)); break;
                default: in.skipField(tag);
            }
        }
        Map<String, Object> attributes = new LinkedHashMap<>();
        for (int i = 0; i + 1 < tags.size(); i += 2) {
            int k = tags.get(i), v = tags.get(i + 1);
            if (k < keys.size() && v < values.size()) attributes.put(keys.get(k), values.get(v));
        }
        Geometry g = toGeometry(type, geometry, scale);
        return g == null ? null : new Feature(layer, extent, g, attributes, id);
    }

    /** Runs the MoveTo / LineTo / ClosePath commands into coordinate lists, one per MoveTo. */
    private Geometry toGeometry(int type, List<Integer> cmds, double scale) {
        List<List<Coordinate>> parts = new ArrayList<>();
        List<Coordinate> current = null;
        int x = 0, y = 0;
        for (int i = 0; i < cmds.size(); ) {
            int cmd = cmds.get(i) & 0x7, count = cmds.get(i) >>> 3;
            i++;
            if (cmd == 7) { if (current != null && !current.isEmpty()) current.add(new Coordinate(current.get(0))); continue; }
            for (int n = 0; n < count && i + 1 < cmds.size(); n++) {
                int dx = cmds.get(i++), dy = cmds.get(i++);
                x += (dx >>> 1) ^ -(dx & 1);
                y += (dy >>> 1) ^ -(dy & 1);
                if (cmd == 1) { current = new ArrayList<>(); parts.add(current); }
                if (current != null) current.add(new Coordinate(x * scale, y * scale));
            }
        }
        switch (type) {
            case 1: {
                List<Coordinate> pts = new ArrayList<>();
                for (List<Coordinate> p : parts) pts.addAll(p);
                if (pts.isEmpty()) return null;
                return pts.size() == 1 ? gf.createPoint(pts.get(0)) : gf.createMultiPointFromCoords(pts.toArray(new Coordinate[0]));
            }
            case 2: {
                List<LineString> lines = new ArrayList<>();
                for (List<Coordinate> p : parts) if (p.size() > 1) lines.add(gf.createLineString(p.toArray(new Coordinate[0])));
                if (lines.isEmpty()) return null;
                return lines.size() == 1 ? lines.get(0) : gf.createMultiLineString(lines.toArray(new LineString[0]));
            }
            case 3: {
                // A ring with positive area in tile coordinates (y down) starts a polygon; the rings after it are its holes.
                List<Polygon> polygons = new ArrayList<>();
                LinearRing shell = null; List<LinearRing> holes = new ArrayList<>();
                for (List<Coordinate> p : parts) {
                    if (p.size() < 4) continue;
                    Coordinate[] ring = p.toArray(new Coordinate[0]);
                    LinearRing r = gf.createLinearRing(ring);
                    if (Area.ofRingSigned(ring) < 0 || shell == null) {
                        if (shell != null) polygons.add(gf.createPolygon(shell, holes.toArray(new LinearRing[0])));
                        shell = r; holes = new ArrayList<>();
                    } else {
                        holes.add(r);
                    }
                }
                if (shell != null) polygons.add(gf.createPolygon(shell, holes.toArray(new LinearRing[0])));
                if (polygons.isEmpty()) return null;
                return polygons.size() == 1 ? polygons.get(0) : gf.createMultiPolygon(polygons.toArray(new Polygon[0]));
            }
            default:
                return null;
        }
    }

    public static final class FeatureIterable implements Iterable<Feature> {
        private final List<Feature> features;
        FeatureIterable(List<Feature> features) { this.features = features; }
        @Override public Iterator<Feature> iterator() { return features.iterator(); }
        public List<Feature> asList() { return Collections.unmodifiableList(features); }
    }

    public static final class Feature {
        private final String layerName;
        private final int extent;
        private final Geometry geometry;
        private final Map<String, Object> attributes;
        private final long id;
        Feature(String layerName, int extent, Geometry geometry, Map<String, Object> attributes, long id) {
            this.layerName = layerName; this.extent = extent; this.geometry = geometry; this.attributes = attributes; this.id = id;
        }
        public String getLayerName() { return layerName; }
        public int getExtent() { return extent; }
        public Geometry getGeometry() { return geometry; }
        public Map<String, Object> getAttributes() { return attributes; }
        public long getId() { return id; }
    }
}
