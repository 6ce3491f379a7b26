/*
 * Jackson maps each top-level key of a style document to a field of MapStyle. Three further fields
 * carry no JSON key: glyphsOriginalUrl, localFile and styleUpdatedTime. The copy constructor makes
 * new containers for center, the layers array and the metadata, sources and terrain maps, but the
 * elements inside them, and the detailsTemplates map and interactionLayers array, stay shared with
 * the original. equals and hashCode cover every JSON field plus styleUpdatedTime, but not
 * glyphsOriginalUrl or localFile, so two styles that differ only in those fields are equal.
 */
package com.dalsatix.mapbox.mapstyles;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.collect.ImmutableList;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Represents a Mapbox style JSON file.
 */
public class MapStyle {
    public static final String DEFAULT_FONT = "Regular";

    /**
     * A one-entry immutable list naming the default font, for places that expect a font stack.
     */
    public static final List<String> DEFAULT_FONTSTACK = ImmutableList.of(DEFAULT_FONT);
    /**
     * The initializer gives 8 when the JSON has no version key, since Jackson fills fields after
     * the no-argument constructor.
     */
    @JsonProperty("version")
    private int version = 8;
    @JsonProperty("bearing")
    @Nullable
    private Double bearing;
    @JsonProperty("center")
    @Nullable
    private double[] center;
    /**
     * The JSON key is the singular details-template, while the field holds a map of templates by
     * name.
     */
    @JsonProperty("details-template")
    @Nullable
    private Map<String, ObjectNode> detailsTemplates;
    @JsonProperty("glyphs")
    @Nullable
    private String glyphs;
    @JsonProperty("interaction-layers")
    @Nullable
    private String[] interactionLayers;
    @JsonProperty("layers")
    private ObjectNode[] layers;
    @JsonProperty("metadata")
    private Map<String, Object> metadata;
    @JsonProperty("sources")
    @Nullable
    private Map<String, ObjectNode> sources;
    @JsonProperty("sprite")
    @Nullable
    private String sprite;
    @JsonProperty("terrain")
    @Nullable
    private Map<String, Object> terrain;
    @JsonProperty("zoom")
    @Nullable
    private Double zoom;
    /**
     * Not part of equals, hashCode or the copy constructor.
     */
    public String glyphsOriginalUrl;
    public File localFile;
    /**
     * Included in equals and hashCode, so styles that differ only in their update time are not
     * equal.
     */
    protected long styleUpdatedTime;

    /**
     * Required constructor for Jackson
     **/
    public MapStyle() {
    }

    /**
     * Copy constructor
     **/
    public MapStyle(MapStyle originalMapStyle) {
        this.bearing = originalMapStyle.bearing;
        this.center = originalMapStyle.center != null ? Arrays.copyOf(originalMapStyle.center, originalMapStyle
                .center.length) : null;
        // The map is shared with the original, not copied.
        this.detailsTemplates = originalMapStyle.detailsTemplates;
        this.glyphs = originalMapStyle.glyphs;
        // The array itself is shared, so changing an entry changes both styles.
        this.interactionLayers = originalMapStyle.interactionLayers;
        // The array is new but the ObjectNode layers are shared, so editing a layer node changes
        // both styles. layers must be non-null in the original, or this throws
        // NullPointerException.
        this.layers = Arrays.copyOf(originalMapStyle.layers, originalMapStyle.layers.length);
        // A new map with the same values, so the keys can change independently while the values
        // are shared; a null map stays null.
        this.metadata = originalMapStyle.metadata != null ? new HashMap<>(originalMapStyle.metadata) : null;
        this.sources = originalMapStyle.sources != null ? new HashMap<>(originalMapStyle.sources) : null;
        this.sprite = originalMapStyle.sprite;
        this.terrain = originalMapStyle.terrain != null ? new HashMap<>(originalMapStyle.terrain) : null;
        this.version = originalMapStyle.version;
        this.zoom = originalMapStyle.zoom;
        this.styleUpdatedTime = originalMapStyle.styleUpdatedTime;
    }

    @Nullable
    public static String getLayerType(JsonNode layer) {
        var typeNode = layer.get("type");
        // Returns null when the layer has no type key or its type is not a text node, because
        // textValue gives null for non-text nodes.
        return typeNode != null ? typeNode.textValue() : null;
    }

    public static boolean isLayerTypeSymbol(JsonNode layer) {
        // Putting the constant first makes a null layer type simply not a symbol.
        return "symbol".equals(getLayerType(layer));
    }

    public void addMetadata(String key, Object value) {
        // The map is created on first write, so a style with no metadata keeps it null.
        if (metadata == null) {
            metadata = new HashMap<>();
        }
        metadata.put(key, value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MapStyle mapStyle = (MapStyle) o;
        // Arrays are compared element by element, so two layers arrays match when their
        // ObjectNodes have equal content.
        return version == mapStyle.version && Objects.equals(bearing, mapStyle.bearing) && Arrays.equals(center, mapStyle.center) && Objects.equals(detailsTemplates, mapStyle.detailsTemplates) && Objects.equals(glyphs, mapStyle.glyphs) && Arrays.equals(interactionLayers, mapStyle.interactionLayers) && Arrays.equals(layers, mapStyle.layers) && Objects.equals(metadata, mapStyle.metadata) && Objects.equals(sources, mapStyle.sources) && Objects.equals(sprite, mapStyle.sprite) && Objects.equals(terrain, mapStyle.terrain) && Objects.equals(zoom, mapStyle.zoom) && Objects.equals(styleUpdatedTime, mapStyle.styleUpdatedTime);
    }

    @Nullable
    public Double getBearing() {
        return bearing;
    }

    @Nullable
    public double[] getCenter() {
        return center;
    }

    public void setCenter(@Nullable double[] center) {
        this.center = center;
    }

    @Nullable
    public Map<String, ObjectNode> getDetailsTemplates() {
        return detailsTemplates;
    }

    public void setDetailsTemplates(@Nullable Map<String, ObjectNode> detailsTemplates) {
        this.detailsTemplates = detailsTemplates;
    }

    @Nullable
    public String getGlyphs() {
        return glyphs;
    }

    public void setGlyphs(@Nullable String glyphs) {
        this.glyphs = glyphs;
    }

    @Nullable
    public String getGlyphsOriginalUrl() {
        return glyphsOriginalUrl;
    }

    public void setGlyphsOriginalUrl(@Nullable String glyphsOriginalUrl) {
        this.glyphsOriginalUrl = glyphsOriginalUrl;
    }

    @Nullable
    public String[] getInteractionLayers() {
        return interactionLayers;
    }

    public void setInteractionLayers(@Nullable String[] interactionLayers) {
        this.interactionLayers = interactionLayers;
    }

    public ObjectNode[] getLayers() {
        return layers;
    }

    public void setLayers(ObjectNode[] layers) {
        this.layers = layers;
    }

    @Nullable
    public File getLocalFile() {
        return localFile;
    }

    public void setLocalFile(@Nullable File localFile) {
        this.localFile = localFile;
    }

    @Nullable
    public Object getMetadata(String key) {
        // Returns null both when no metadata map exists and when the key is absent.
        return metadata != null ? metadata.get(key) : null;
    }

    @Nullable
    public Map<String, ObjectNode> getSources() {
        return sources;
    }

    public void setSources(@Nullable Map<String, ObjectNode> sources) {
        this.sources = sources;
    }

    @Nullable
    public String getSprite() {
        return sprite;
    }

    public void setSprite(@Nullable String sprite) {
        this.sprite = sprite;
    }

    @Nullable
    public Map<String, Object> getTerrain() {
        return terrain;
    }

    public void setTerrain(@Nullable Map<String, Object> terrain) {
        this.terrain = terrain;
    }

    public int getVersion() {
        return version;
    }

    @Nullable
    public Double getZoom() {
        return zoom;
    }

    @Override
    public int hashCode() {
        // deepHashCode on an array of ObjectNodes hashes each node, which agrees with the
        // element-wise Arrays.equals used in equals.
        return Objects.hash(bearing, Arrays.hashCode(center), detailsTemplates, glyphs, Arrays.hashCode(interactionLayers), Arrays.deepHashCode(layers), metadata, sources, sprite, terrain, version, zoom, styleUpdatedTime);
    }

    public void removeMetadata(String key) {
        // Does nothing when no metadata map has been created.
        if (metadata != null) {
            metadata.remove(key);
        }
    }

    public void setBearing(@Nullable Double bearing) {
        this.bearing = bearing;
    }

    public void setZoom(@Nullable Double zoom) {
        this.zoom = zoom;
    }
}
