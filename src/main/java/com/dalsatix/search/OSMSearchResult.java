/*
 * Builds a search result from a Jackson JSON node, reading each known key only when it is present
 * and otherwise leaving the field at its default. Nested results under "objects" are parsed
 * recursively through fromJson, and nearby tracks through NearbyTrack.fromJson; entries that fail
 * to parse are dropped. fromJson is the tolerant entry point: any exception in the constructor,
 * such as a key holding an unexpected JSON type, makes it return null instead of a partly filled
 * object. The getters return the stored lists and maps directly, and icon is set only through
 * setIcon.
 */
package com.dalsatix.search;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.mapbox.geojson.BoundingBox;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class OSMSearchResult {
  public String link = null;
  public String title = null;
  public String country = null;
  public String state = null;
  public ArrayList<OSMSearchResult> osmObjects;
  /**
   * Numeric fields start at -1 so callers can tell a missing key from a real zero; id and icon
   * follow the same rule.
   */
  public double distance = -1.0d;
  public double size = -1.0d;
  public double elevationGain = -1.0d;
  public long id = -1;
  public double estimatedTime = -1.0d;
  public int icon = -1;
  public String type = null;
  public BoundingBox boundingBox = null;
  public Point centroid = null;
  public String osmType = null;
  public ArrayList<HashMap<String, String>> tags = null;
  public ArrayList<HashMap<String, String>> websites = null;
  public ArrayList<NearbyTrack> nearbyTracks = null;
  public ArrayList<Long> osmIds = null;
  public HashMap<String, String> description = null;
  public String coverImageUrl = null;

  /**
   * Throws on malformed input; for example, a non-array "bounds" fails the ArrayNode cast. Use
   * fromJson when a null result on failure is wanted.
   */
  public OSMSearchResult(JsonNode jsonNode) {
    if (jsonNode.has("permalink")) {
      this.link = jsonNode.get("permalink").textValue();
    }
    if (jsonNode.has("title")) {
      this.title = jsonNode.get("title").textValue();
    }
    if (jsonNode.has("country")) {
      this.country = jsonNode.get("country").textValue();
    }
    if (jsonNode.has("state")) {
      this.state = jsonNode.get("state").textValue();
    }
    // doubleValue gives 0.0 for a non-numeric node, so a string "size" becomes 0 rather than
    // failing; the other numeric keys behave the same way.
    if (jsonNode.has("size")) {
      this.size = jsonNode.get("size").doubleValue();
    }
    if (jsonNode.has("type")) {
      this.type = jsonNode.get("type").textValue();
    }
    if (jsonNode.has("osm_object_type")) {
      this.osmType = jsonNode.get("osm_object_type").textValue();
    }
    if (jsonNode.has("bounds")) {
      ArrayNode boundsNode = (ArrayNode) jsonNode.get("bounds");
      // A bounds array of any length other than four is ignored and boundingBox stays null. The
      // four values are passed to fromLngLats as west, south, east, north.
      if (boundsNode != null && boundsNode.size() == 4) {
        this.boundingBox = BoundingBox.fromLngLats(boundsNode.get(0).doubleValue(), boundsNode.get(1).doubleValue(), boundsNode.get(2).doubleValue(), boundsNode.get(3).doubleValue());
      }
    }
    if (jsonNode.has("formatted_tags")) {
      ArrayNode tagsNode = (ArrayNode) jsonNode.get("formatted_tags");
      this.tags = new ArrayList<>();
      Iterator<JsonNode> it = tagsNode.iterator();
      while (it.hasNext()) {
        // Each array element becomes one map. textValue yields null for non-text values, so a
        // numeric tag value is stored as null.
        HashMap<String, String> tag = new HashMap<>();
        Iterator<Map.Entry<String, JsonNode>> fields = it.next().fields();
        while (fields.hasNext()) {
          Map.Entry<String, JsonNode> entry = fields.next();
          tag.put(entry.getKey(), entry.getValue().textValue());
        }
        this.tags.add(tag);
      }
    }
    if (jsonNode.has("websites")) {
      ArrayNode websitesNode = (ArrayNode) jsonNode.get("websites");
      this.websites = new ArrayList<>();
      Iterator<JsonNode> it2 = websitesNode.iterator();
      while (it2.hasNext()) {
        HashMap<String, String> website = new HashMap<>();
        Iterator<Map.Entry<String, JsonNode>> fields2 = it2.next().fields();
        while (fields2.hasNext()) {
          Map.Entry<String, JsonNode> entry2 = fields2.next();
          website.put(entry2.getKey(), entry2.getValue().textValue());
        }
        this.websites.add(website);
      }
    }
    if (jsonNode.has("distance")) {
      this.distance = jsonNode.get("distance").doubleValue();
    }
    if (jsonNode.has("elevation_gain")) {
      this.elevationGain = jsonNode.get("elevation_gain").doubleValue();
    }
    if (jsonNode.has("estimated_time")) {
      this.estimatedTime = jsonNode.get("estimated_time").doubleValue();
    }
    if (jsonNode.has("id")) {
      this.id = jsonNode.get("id").longValue();
    }
    if (jsonNode.has("centroid")) {
      ArrayNode centroidNode = (ArrayNode) jsonNode.get("centroid");
      // Needs at least two entries: with fewer, get returns null and the call throws, which
      // fromJson turns into a null result. The order is longitude, then latitude.
      this.centroid = Point.fromLngLat(centroidNode.get(0).doubleValue(), centroidNode.get(1).doubleValue());
    }
    if (jsonNode.has("cover")) {
      this.coverImageUrl = jsonNode.get("cover").textValue();
    }
    if (jsonNode.has("nearby_tracks")) {
      this.nearbyTracks = new ArrayList<>();
      Iterator<JsonNode> it3 = ((ArrayNode) jsonNode.get("nearby_tracks")).iterator();
      while (it3.hasNext()) {
        NearbyTrack nearbyTrack = NearbyTrack.fromJson(it3.next());
        if (nearbyTrack != null) {
          this.nearbyTracks.add(nearbyTrack);
        }
      }
    }
    if (jsonNode.has("objects")) {
      this.osmObjects = new ArrayList<>();
      Iterator<JsonNode> it4 = ((ArrayNode) jsonNode.get("objects")).iterator();
      while (it4.hasNext()) {
        // A child that fails to parse is skipped, so osmObjects may hold fewer entries than the
        // JSON array.
        OSMSearchResult child = fromJson(it4.next());
        if (child != null) {
          this.osmObjects.add(child);
        }
      }
    }
    if (jsonNode.has("osm_ids")) {
      this.osmIds = new ArrayList<>();
      for (JsonNode osmIdNode : jsonNode.get("osm_ids")) {
        // longValue gives 0 for non-numeric entries, which are kept as 0 rather than dropped.
        this.osmIds.add(Long.valueOf(osmIdNode.longValue()));
      }
    }
    if (jsonNode.has("description")) {
      this.description = new HashMap<>();
      // If "description" is not an object, fields() yields nothing and the map stays empty rather
      // than null.
      Iterator<Map.Entry<String, JsonNode>> fields3 = jsonNode.get("description").fields();
      while (fields3.hasNext()) {
        Map.Entry<String, JsonNode> entry3 = fields3.next();
        this.description.put(entry3.getKey(), entry3.getValue().textValue());
      }
    }
  }

  @Nullable
  public static OSMSearchResult fromJson(JsonNode jsonNode) {
    // Returns null for any exception and discards the cause, so every caller must null-check the
    // result.
    try {
      return new OSMSearchResult(jsonNode);
    } catch (Exception unused) {
      return null;
    }
  }

  public double getDistance() {
    return this.distance;
  }

  public ArrayList<HashMap<String, String>> getTags() {
    return this.tags;
  }

  public ArrayList<HashMap<String, String>> getWebsites() {
    return this.websites;
  }

  public long getId() {
    return this.id;
  }

  public Point getCentroid() {
    return this.centroid;
  }

  public String getType() {
    return this.type;
  }

  public String getOsmType() {
    return this.osmType;
  }

  public int getIcon() {
    return this.icon;
  }

  public double getEstimatedTime() {
    return this.estimatedTime;
  }

  public double getSize() {
    return this.size;
  }

  public String getCountry() {
    return this.country;
  }

  public String getState() {
    return this.state;
  }

  public String getTitle() {
    return this.title;
  }

  public double getElevationGain() {
    return this.elevationGain;
  }

  public ArrayList<OSMSearchResult> getOsmObjects() {
    return this.osmObjects;
  }

  public HashMap<String, String> getDescription() {
    return this.description;
  }

  public String getLink() {
    return this.link;
  }

  public BoundingBox getBoundingBox() {
    return this.boundingBox;
  }

  public String getCoverImageUrl() {
    return this.coverImageUrl;
  }

  public ArrayList<NearbyTrack> getNearbyTracks() {
    return this.nearbyTracks;
  }

  public ArrayList<Long> getOsmIds() {
    return this.osmIds;
  }

  public void setIcon(int icon) {
    this.icon = icon;
  }
}
