package com.dalsatix.mapbox.mapstyles;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.IntNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.dalsatix.MapApplication;
import com.dalsatix.maps.MapSource;
import com.dalsatix.settings.TerrainFeature;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.util.CollectionUtils;
import com.dalsatix.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

import org.slf4j.Logger;

/**
 * Merges the styles of the given map sources into one style, writes it as a JSON file cached by a
 * hash of the inputs, and passes its file uri to the callback.
 */
public class MapStyleMergerAsyncTask extends AsyncTask<Void,Void,Boolean> {
    @Inject
	public MapStyleLoader			styleLoader;
	@Inject
	public MapStyleController		styleController;
    @Inject
    public TerrainFeature            terrainFeature;
    @Inject
	public ThreadPoolExecutors executors;
	
	public static final Logger 		logger = LogUtil.getLogger(MapStyleMergerAsyncTask.class);
	public static final ObjectMapper	jsonMapper;
	
	static{
		jsonMapper = new ObjectMapper(){
			{
				// Unknown JSON properties are ignored when reading styles, and null fields are
				// left out when writing the merged one.
				configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
				setSerializationInclusion(JsonInclude.Include.NON_NULL);
			}
		};
	}

	public List<MapSource>				mapSources;
	public StyleMergeCallback			callback;
	public File						mergedStyleFile;
	public MapStyle					mergedStyle;
    public boolean                     terrainEnabled;
	public boolean						darkMode;

    public interface StyleMergeCallback {
        void onStylesMerged(String styleUri, MapStyle mapStyle);

        void onStylesMergeFailed();
    }

    @Inject
    public MapStyleMergerAsyncTask() {}

	/**
	 * If the layer has a "ref" attribute, the referenced layer (resolved recursively) is deep-merged with this layer
	 * into a new object. The "ref" attribute is removed from the input.
	 *
	 * @param input layer which may reference another layer.
	 * @param defined mutable map of {id: Object} layer definitions for resolving references
	 * @return input object if not a reference or the reference is invalid, otherwise the resolved object
	 */
	public static ObjectNode resolveReference(ObjectNode input, Map<String, ObjectNode> defined) {
		if (!input.has("ref")) {
			return input;
		}

		final String id = input.get("id").textValue();
		final String refId = input.remove("ref").textValue();
		final ObjectNode refLayer = defined.get(refId);
		if (refLayer == null) {
			logger.error("Invalid reference " + refId + " in layer " + id);
			defined.put(id, input);
			return input;
		}

		// The ref is removed from input before recursing, so a cycle such as A->B->A ends on
		// returning to A, which no longer has a ref.
		final ObjectNode node = resolveReference(refLayer, defined);
		// Stores the resolved layer so later layers referring to the same id reuse it without
		// resolving again.
		defined.put(refId, node);

		// Fields of the referencing layer are merged last, so they override those of the
		// referenced layer.
		final ObjectNode newInput = jsonMapper.createObjectNode();
		deepMerge(newInput, node);
		deepMerge(newInput, input);
		return newInput;
	}

	/**
	 * Merges the fields of {@code node} into {@code source} in place. Nested objects present in both are merged
	 * recursively into a new object.
	 * @param source the object to merge into
	 * @param node the object whose fields are merged
	 */
	public static void deepMerge(ObjectNode source, ObjectNode node) {
		final Iterator<Map.Entry<String, JsonNode>> it = node.fields();
		while(it.hasNext()) {
			final Map.Entry<String, JsonNode> entry = it.next();
			final String key = entry.getKey();
			final JsonNode field = source.get(key);
			final JsonNode value = entry.getValue();

			if (field instanceof ObjectNode && value instanceof ObjectNode) {
				// A fresh object leaves the nested object in source unmodified. During reference
				// resolution that object belongs to the referenced layer, which stays in the map
				// of definitions.
				final ObjectNode newNode = jsonMapper.createObjectNode();
				deepMerge(newNode, (ObjectNode) field);
				deepMerge(newNode, (ObjectNode) value);
				source.set(key, newNode);
				continue;
			}

			source.set(key, value);
		}

	}

	/**
	 * Gets the layer type as a string.
	 * @param layer nullable layer node
	 * @return the layer type as a string, <code>null</code> if missing or not textual. Does not check for errors in the layer definition.
	 */
	@Nullable
	public static String getLayerType(@Nullable ObjectNode layer) {
		final JsonNode typeNode = layer != null ? layer.get("type") : null;
		if (typeNode == null || !typeNode.isTextual()) {
			return null;
		}

		return typeNode.textValue();
	}

	public static boolean isBackgroundLayer(ObjectNode layer) {
		return "background".equals(getLayerType(layer));
	}

	/**
	 * Adjust the opacity of the ObjectNode layer in place.
	 * @param layer ObjectNode layer
	 * @param opacity decimal between 0 and 1 (inclusive) to control visibility.
	 */
	public static void applyOpacity(ObjectNode layer, @FloatRange(from=0,to=1) float opacity) {
		// Full opacity needs no change. Values of 0 or below are clamped to 0, which hides the
		// layer.
		if (opacity >= 1) {
			return;
		}

		if (opacity <= 0) {
			logger.warn("Invalid opacity.");
			opacity = 0;
		}

		final String type = getLayerType(layer);
		// A missing type becomes "null" and falls into the default warning branch.
		final String layerType = type != null ? type.toLowerCase() : "null";
		switch (layerType) {
			case "background":
				scalePaintProperty(layer, opacity, "background-opacity");
				break;
			case "raster":
				scalePaintProperty(layer, opacity, "raster-opacity");
				break;
			case "fill":
				scalePaintProperty(layer, opacity, "fill-opacity");
				break;
			case "line":
				scalePaintProperty(layer, opacity, "line-opacity");
				break;
			case "circle":
				scalePaintProperty(layer, opacity, "circle-opacity");
				scalePaintProperty(layer, opacity, "circle-stroke-opacity");
				break;
			case "symbol":
			{
				final JsonNode layout = layer.get("layout");
				if (layout == null) {
					break;
				}

				if (layout.get("text-field") != null) {
					scalePaintProperty(layer, opacity, "text-opacity");
				}

				if (layout.get("icon-image") != null) {
					scalePaintProperty(layer, opacity,"icon-opacity");
				}

				break;
			}
			case "sky":
				// sky layers are left unchanged.
				break;
			default:
				LogUtil.consoleFirebase(logger, Log.WARN, "Unknown layer type for source when adjusting opacities: " + layerType);
				break;
		}
	}

	/**
	 * Scale a single paint property by the opacity factor.
	 *
	 * This is a helper method for {@link #applyOpacity(ObjectNode, float)}
	 *
	 * @param layer the layer to modify (in place)
	 * @param factor the value to set, 0-1 inclusive
	 * @param name the property name under the paint object
	 */
	public static void scalePaintProperty(ObjectNode layer, @FloatRange(from=0,to=1) float factor, String name) {
		JsonNode paint = layer.get("paint");
		if (paint == null) {
			paint = jsonMapper.createObjectNode();
			layer.set("paint", paint);
		}

		final JsonNode value = paint.get(name);
		// A missing property is set to the factor, as if its value were 1. A number is multiplied,
		// so 0.8 at factor 0.5 becomes 0.4.
		if (value == null) {
			((ObjectNode)paint).put(name, factor);
		} else if (value.isNumber()) {
			((ObjectNode)paint).put(name, value.floatValue() * factor);
		} else {
			// Only the stops form is scaled, so a stop [12, 0.8] at factor 0.5 becomes [12.0,
			// 0.4]. Other non-numeric values, such as expression arrays, are left unchanged.
			JsonNode stops = value.get("stops");
			if (stops != null) {
				ObjectNode valueObj = (ObjectNode)value;
				ArrayNode newStops = jsonMapper.createArrayNode();
				for (JsonNode stop : stops) {
					if (stop instanceof ArrayNode && stop.size() == 2) {
						// [zoom, value]
						ArrayNode stopArr = (ArrayNode)stop;
						final ArrayNode newStop = jsonMapper.createArrayNode();
						newStop.add(stopArr.get(0).floatValue());
						newStop.add(stopArr.get(1).floatValue() * factor);
						newStops.add(newStop);
					} else {
						// unsupported stop format, kept as is.
						newStops.add(stop);
					}
				}

				valueObj.set("stops", newStops);
			}
		}
	}

	public static void fixTileUrls(String mapKey, ObjectNode source, String key) {
		final HashSet<String> tiles = new HashSet<>();
		final JsonNode node = source.get(key);
		if (node instanceof ArrayNode) {
			for (final JsonNode child : node) {
				final String url = child.asText();
				// urls not using the g:// scheme are replaced with one pointing at this source.
				if (url == null || !url.startsWith("g://")) {
					tiles.add("g://" + mapKey + "/{z}/{x}/{y}");
					continue;
				}

				tiles.add(url);
			}
		}

		if (!tiles.isEmpty()) {
			final ArrayNode array = jsonMapper.createArrayNode();
			for (final String tile : tiles) {
				array.add(tile);
			}

			source.set(key, array);
		}
	}

	@UiThread
	public void mergeStyles(List<MapSource> mapSources, boolean terrainEnabled, boolean darkMode, StyleMergeCallback callback)
	{
		this.mapSources = mapSources;
        this.terrainEnabled = terrainEnabled;
		this.darkMode = darkMode;
		this.callback = callback;

		// Fields are set before submission because doInBackground reads them on the disk executor.
		executors.submitDisk(this);
	}
	
	@Override
	public Boolean doInBackground(Void... params)
	{
		// Iterate over the MapSources and pull together the styles. This is done in the background because reading
		// them might take some time.
		final List<MapStyle> styles = new ArrayList<>();
		for (MapSource mapSource : mapSources) {
			if (mapSource == null) {
				logger.warn("Skipping null MapSource");
				continue;
			}

			final String styleUrlKey = mapSource.getCacheKey();
			if (TextUtils.isEmpty(styleUrlKey)) {
				logger.warn("Skipping MapSource due to invalid cacheKey.");
				continue;
			}

			try {
				// The dark style is only requested when the source has a dark style url.
				final boolean useDarkStyle = darkMode && !TextUtils.isEmpty(mapSource.getStyleUrlDark());
				MapStyle mapStyle = styleLoader.getCachedMapStyle(styleUrlKey, useDarkStyle);
				if (mapStyle == null) {
                    // if mapstyle isnt loaded already, force loading it now, and cache the result

                    mapStyle = mapSource.isVectorMap()
                            ? styleLoader.loadVectorMapStyle(mapSource, useDarkStyle)
                            : styleLoader.loadRasterMapStyle(mapSource);

                    // cache the loaded mapStyles
                    styleController.populateMapStyleCaches(mapSource.getCacheKey(), mapStyle);
                }
				if (mapStyle != null) {
					mapStyle.addMetadata("gaiagps:is_basemap", mapSource.getBaseMap());
					mapStyle.addMetadata("gaiagps:opacity", mapSource.getOpacity());
					mapStyle.addMetadata("gaiagps:cache_key", styleUrlKey);
					styles.add(mapStyle);
				}
			} catch (IOException ex) {
				logger.warn("Failed to read MapStyle for " + styleUrlKey, ex);
			}
		}

        // Terrain needs the caller's flag and the feature to be both enabled and activated.
        boolean activateTerrain = terrainEnabled && terrainFeature.isEnabled() && terrainFeature.getActivated();

		// Check if the merged files exist.
		int hash = Objects.hash(new Pair<>(styles, activateTerrain));
		// The hash covers the ordered input styles and the terrain flag, so toggling terrain looks
		// up a different file.
		mergedStyleFile = styleController.getCachedStyleFile(hash);

		if (mergedStyleFile != null && mergedStyleFile.exists()) {
			logger.debug("MapStyle already cached.");
			try {
				mergedStyle = styleLoader.readMapStyle(mergedStyleFile);
			} catch (IOException ex) {
				logger.error("Failed to read cached MapStyle.", ex);
				return false;
			}
		} else {
			// The random name is tied to the hash only through putCachedStyleFile after a
			// successful write.
			mergedStyleFile = new File(MapApplication.getInstance().getFileUtil().getSubDirInAppDir("StylesMerged"), UUID.randomUUID().toString() + ".json");

			/*
			 * Determine the order of the MapStyles we're merging. The styles are grouped, and within each group
			 * the bottom layers of all styles come first, followed by the top layers of all styles.
			 */
			final List<MapStyle> splitStyles = new ArrayList<>(styles.size() * 2);
			for (int startIdx = 0; startIdx < styles.size(); ) {
                final List<MapStyle> mapGroup = new ArrayList<>();

				// Start the group with the first remaining style.
				final MapStyle basemap = styles.get(startIdx++);
				mapGroup.add(basemap);
				
				// A basemap forms a group on its own; otherwise all remaining styles join this group.
				for (int i = startIdx; i < styles.size(); i++) {
					// Checks the group's first style, not styles.get(i). For [basemap A, overlay
					// B, overlay C] the groups are {A} and {B, C}, so the final order is A bottom,
					// A top, B bottom, C bottom, B top, C top.
					if (Boolean.TRUE.equals(basemap.getMetadata("gaiagps:is_basemap"))) {
						break;
					} else {
						mapGroup.add(styles.get(i));
						startIdx++;
					}
				}
				
				/*
				 * Each MapStyle is split into a bottom style and a top style. Circle and symbol layers near the top
				 * of a style go into the top style, everything else into the bottom style. All layers from one MapStyle
				 * keep their order.
				 */
				final List<Pair<MapStyle,MapStyle>> splitTopBottomStyles = new ArrayList<>(mapGroup.size() * 2);
				for (MapStyle group : mapGroup) {
					// limit for the number of layers scanned from the top before everything goes to the bottom.
					final int size = Math.max(2, (int)(group.getLayers().length * 0.02f));
					MapStyle bottomFork = new MapStyle(group); // set bottom layers
					bottomFork.addMetadata("gaiagps:is_overlaymap", Boolean.FALSE);
					MapStyle topFork = new MapStyle(group); // set top layers
					topFork.addMetadata("gaiagps:is_overlaymap", Boolean.TRUE);

					// Start at the top, read down, and collect circle and symbol layers into the top list.
					final List<ObjectNode> layers = new ArrayList<>(Arrays.asList(group.getLayers()));
					Collections.reverse(layers);
					final List<ObjectNode> bottom = new ArrayList<>(); // in order top=>bottom
					final List<ObjectNode> top = new ArrayList<>(); // in order top=>bottom
					for (ObjectNode layer : layers) {
						final String type = getLayerType(layer);

						// The limit counts layers already sent to the bottom, not layers scanned.
						// With size 2, once three non-circle, non-symbol layers have been seen
						// from the top, every layer below goes to the bottom, even circles and
						// symbols.
						if (bottom.size() > size || (!"circle".equals(type) && !"symbol".equals(type))) {
							// Inserting at the front while walking top-down leaves both lists in
							// the style's original bottom-to-top order.
							bottom.add(0, layer);
							continue;
						}

						top.add(0, layer);
					}

					// An empty half becomes null and is dropped by addIfNotNull below.
					if (bottom.isEmpty()) {
						bottomFork = null;
					} else {
						bottomFork.setLayers(bottom.toArray(new ObjectNode[0]));
					}

					if (top.isEmpty()) {
						topFork = null;
					} else {
						topFork.setLayers(top.toArray(new ObjectNode[0]));
					}

					splitTopBottomStyles.add(new Pair<>(bottomFork, topFork));
				}

				final List<MapStyle> bottomStyles = new ArrayList<>();
				final List<MapStyle> topStyles = new ArrayList<>();
				for (Pair<MapStyle,MapStyle> split : splitTopBottomStyles) {
					CollectionUtils.addIfNotNull(bottomStyles, split.first);
					CollectionUtils.addIfNotNull(topStyles, split.second);
				}

				splitStyles.addAll(bottomStyles);
				splitStyles.addAll(topStyles);
			}

			/*
			 * Iterate over the split styles and merge their sources, layers, details templates, interaction layers,
			 * glyphs, sprite, terrain, center and zoom into a single style.
			 */
			boolean firstStyle = true;
			MapStyle merged;
            if (activateTerrain) {
				merged = new MapStyle();
				merged.addMetadata("id", "3d");
				String sourceId = MapStyleLoader.prefixId("3d", "raster-dem");
                ObjectNode source = jsonMapper.createObjectNode();
                source.set("type", TextNode.valueOf("raster-dem"));
                source.set("url", TextNode.valueOf("mapbox://mapbox.mapbox-terrain-dem-v1"));
                source.set("tileSize", IntNode.valueOf(514));
                source.set("maxzoom", IntNode.valueOf(14));
				merged.setSources(ImmutableMap.of(sourceId, source));

				final ObjectNode sky = jsonMapper.createObjectNode();
				sky.set("id", TextNode.valueOf(MapStyleLoader.prefixId("3d", "sky")));
				sky.set("type", TextNode.valueOf("sky"));
				sky.set("layout", jsonMapper.createObjectNode());

				final ObjectNode paint = jsonMapper.createObjectNode();
				paint.put("sky-atmosphere-color", "hsl(198, 83%, 69%)");
				paint.put("sky-atmosphere-halo-color", "hsl(176, 88%, 90%)");
				final ArrayNode skyGradient = jsonMapper.createArrayNode();
				skyGradient.add("interpolate");
				skyGradient.addArray().add("linear");
				skyGradient.addArray().add("sky-radial-progress");
				skyGradient.add(0.80);
				skyGradient.add("hsl(197, 83%, 47%)");
				skyGradient.add(1);
				skyGradient.add("hsl(176, 72%, 91%)");
				paint.put("sky-gradient", skyGradient);
				paint.put("sky-atmosphere-sun-intensity", 15);
				sky.set("paint", paint);
				merged.setLayers(new ObjectNode[]{ sky });
				
				Map<String,Object> terrain = new HashMap<>(2);
				terrain.put("source", MapStyleLoader.prefixId("3d", "raster-dem"));
				terrain.put("exaggeration", 1.3);
				merged.setTerrain(terrain);
			} else {
				merged = new MapStyle();
			}

			final Map<String,ObjectNode> allDetailsTemplates = new HashMap<>();
			final Set<String> interactionLayers = new LinkedHashSet<>();
			// Copied into mutable collections so each style's sources and layers can be added.
			// With terrain they start with the raster-dem source and the sky layer.
			final Map<String,ObjectNode> allSources = merged.getSources() != null ? new HashMap<>(merged.getSources()) : new HashMap<>();
			final List<ObjectNode> allLayers = merged.getLayers() != null ? Lists.newArrayList(merged.getLayers()) : new ArrayList<>();
			for (MapStyle splitStyle : splitStyles) {
				if (splitStyle == null) {
					continue;
				}

				final boolean isBasemap;
				final boolean isOverlay;
				final float opacity;
				final String styleUrlKey;
				// This try block handles type mismatches in the metadata.
				try {
					isBasemap = Boolean.TRUE.equals(splitStyle.getMetadata("gaiagps:is_basemap"));
					isOverlay = Boolean.TRUE.equals(splitStyle.getMetadata("gaiagps:is_overlaymap"));
					// firstStyle means the first split style actually processed, normally the
					// bottom half of the first group. The top half of that same source still uses
					// its stored opacity. A value that is not a Float skips the style through the
					// catch below.
					opacity = firstStyle ? 1.0f : (Float)splitStyle.getMetadata("gaiagps:opacity");
					styleUrlKey = (String)splitStyle.getMetadata("gaiagps:cache_key");
					if (TextUtils.isEmpty(styleUrlKey)) {
						throw new IllegalArgumentException("Invalid cacheKey.");
					}
				} catch (ClassCastException | IllegalArgumentException ex) {
					logger.error("Unable to process metadata for MapStyle, skipping.", ex);
					continue;
				}

				if (!isOverlay) {
					// The marker is reset whenever a bottom fork is merged. After the loop it
					// names the first layer of the first top fork that follows the last bottom
					// fork.
					merged.removeMetadata("gaiagps:bottom_overlay_layer");
				}

				if (splitStyle.getSources() != null) {
					// fixing the tile urls is idempotent, so sources sharing a key are handled correctly.
					for (Map.Entry<String,ObjectNode> entry : splitStyle.getSources().entrySet()) {
						final String mapKey = entry.getKey();
						final ObjectNode source = entry.getValue();

						fixTileUrls(mapKey, source, "tiles");
						fixTileUrls(mapKey, source, "tilesHD");

						// A later style with the same source key replaces the earlier source.
						allSources.put(mapKey, source);
					}
				}

				final Map<String,ObjectNode> mapStyleLayers = new LinkedHashMap<>();
				for (ObjectNode layer : splitStyle.getLayers()) {
					// Duplicate ids keep the position of the first occurrence but the definition
					// of the last.
					mapStyleLayers.put(layer.get("id").textValue(), layer);
				}

				// Resolve references to other layers and remove the "ref" attribute.
				for (Map.Entry<String,ObjectNode> entry : mapStyleLayers.entrySet()) {
					// resolveReference only writes keys already in this map, so the map's
					// structure does not change while it is iterated.
					entry.setValue(resolveReference(entry.getValue(), mapStyleLayers));
				}

				for (Map.Entry<String,ObjectNode> entry : mapStyleLayers.entrySet()) {
					try {
						ObjectNode layerNode = entry.getValue();
						applyOpacity(layerNode, opacity);

						final boolean isValidLayer = !isBackgroundLayer(layerNode);

						if (isValidLayer) {
							allLayers.add(layerNode);
						} else { // background layer handling
							JsonNode paint;
							JsonNode tileOpacity;
							// If the basemap includes an opaque background layer, then remove the pre-existing layers.
							if (isBasemap) {
								// Only a numeric background-opacity of at least 1 clears; a
								// missing one does not. Opacity was already applied above, so a
								// basemap at 0.5 turns an opacity of 1 into 0.5 and clears
								// nothing.
								final boolean terminalLayer =
										isBackgroundLayer(layerNode) &&
										(paint = layerNode.get("paint")) != null &&
										(tileOpacity = paint.get("background-opacity")) != null &&
										(tileOpacity.isNumber() && tileOpacity.asDouble(1.0d) >= 1);

								// Clearing also removes the 3d sky layer added when terrain is
								// active, while the raster-dem source in allSources stays.
								if (terminalLayer) {
									// clear ALL previous layers
									allLayers.clear();
									// Clearing sprite and glyphs lets this basemap's own values
									// win, since later styles only fill them when empty. Null
									// values are left out of the written JSON by the mapper's
									// NON_NULL setting.
									merged.setSprite(null);
									merged.setGlyphs(null);
									merged.setGlyphsOriginalUrl(null);
								}
							}

							// Background layers of styles that are neither the first nor a basemap
							// are dropped.
							if (firstStyle) {
								// background layers of the first style are always added.
								allLayers.add(layerNode);
							} else if (isBasemap) {
								// later basemaps only add background layers without a pattern
								final boolean patternedBackground =
										isBackgroundLayer(layerNode) &&
										(paint = layerNode.get("paint")) != null &&
										paint.get("background-pattern") != null;

								if (!patternedBackground) {
									allLayers.add(layerNode);
								}
							}
						}

						// Also runs for background layers, so the marker takes the overlay's first
						// layer id whatever its type.
						if (isOverlay && merged.getMetadata("gaiagps:bottom_overlay_layer") == null) {
							merged.addMetadata("gaiagps:bottom_overlay_layer", entry.getKey());
						}
					} catch (NullPointerException ex) {
						logger.error("Unable to parse MapStyle layer for " + styleUrlKey, ex);
					}
				}

				// The last style with a non-empty terrain replaces the terrain set up for 3d.
				if (splitStyle.getTerrain() != null && !splitStyle.getTerrain().isEmpty()) {
					merged.setTerrain(new HashMap<>(splitStyle.getTerrain()));
				}

				// Removing "*" changes the style's own map, so putAll below does not copy it in
				// again. Per-id templates put afterwards override it for the same id.
				if (splitStyle.getDetailsTemplates() != null && splitStyle.getInteractionLayers() != null) {
					// the "*" template applies to every interaction layer of this style
					ObjectNode allDetails = splitStyle.getDetailsTemplates().remove("*");
					if (allDetails != null) {
						for (String id : splitStyle.getInteractionLayers()) {
							allDetailsTemplates.put(id, allDetails);
						}
					}

					allDetailsTemplates.putAll(splitStyle.getDetailsTemplates());
				}

				if (splitStyle.getInteractionLayers() != null) {
					Collections.addAll(interactionLayers, splitStyle.getInteractionLayers());
				}

				// The first non-empty glyphs and sprite win, unless an opaque basemap background
				// cleared them.
				if (TextUtils.isEmpty(merged.getGlyphs()) && !TextUtils.isEmpty(splitStyle.getGlyphs())) {
					merged.setGlyphs(splitStyle.getGlyphs());
				}

				if (TextUtils.isEmpty(merged.getSprite()) && !TextUtils.isEmpty(splitStyle.getSprite())) {
					merged.setSprite(splitStyle.getSprite());
				}

				// the last one always sets the zoom and center values, if included
				if (splitStyle.getCenter() != null && splitStyle.getZoom() != null) {
					merged.setCenter(splitStyle.getCenter());
					merged.setZoom(splitStyle.getZoom());
				}

				firstStyle = false;
			}

			if (!allDetailsTemplates.isEmpty()) {
				merged.setDetailsTemplates(allDetailsTemplates);
			}

			if (!interactionLayers.isEmpty()) {
				merged.setInteractionLayers(interactionLayers.toArray(new String[0]));
			}

			merged.setSources(allSources);
			merged.setLayers(allLayers.toArray(new ObjectNode[0]));


			// At this point, we should have a MapStyle object ready to serialize to disk.
			mergedStyle = merged;

			try {
				jsonMapper.writeValue(mergedStyleFile, merged);
				// Registered only after the write succeeds, so a failed write never becomes a
				// cache hit.
				styleController.putCachedStyleFile(hash, mergedStyleFile);
			} catch (IOException e) {
				logger.error("Failed to write MapStyle to " + mergedStyleFile.getAbsolutePath());
				return false;
			}
		}
		
		return true;
	}

	@Override public void onPostExecute(Boolean mapStyleMergeSucceeded) {
		super.onPostExecute(mapStyleMergeSucceeded);
		// Autoboxed results are the canonical Boolean.TRUE or FALSE, so identity comparison works
		// here. A null result counts as failure.
		if (mapStyleMergeSucceeded == Boolean.TRUE) {
			callback.onStylesMerged("file://" + mergedStyleFile.getAbsolutePath(), mergedStyle);
		} else {
			callback.onStylesMergeFailed();
		}
	}
}
