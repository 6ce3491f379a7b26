/*
 * Jackson-bound model of a known route from search results. Geometry and coordinates stay as
 * Strings through RawJsonDeserializer and are returned unparsed. Besides plain getters, it derives
 * a bounding box from the untyped stats map, a breadcrumb map with country, state and land levels,
 * the cover photo id and a list of photo ids. The bounding-box, cover-photo and photo-id getters
 * return null when their source field is absent. A static initializer reads LogSetup.initialized
 * before it creates the logger.
 */
package com.dalsatix.search;

import app.search.SearchParamMap;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.mapbox.geojson.BoundingBox;
import com.dalsatix.geojson.RawJsonDeserializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.util3.LogSetup;

@Keep
public class KnownRoute {
  public static final String PROPERTY_NAME = "name";

  private static final Logger LOG;

  @JsonProperty("country")
  private String country;

  @JsonProperty("country_uri")
  private String countryUri;

  /**
   * Deserialized through RawJsonDeserializer into a String, and getCoordinates returns it as is.
   */
  @JsonProperty("coordinates")
  @JsonDeserialize(using = RawJsonDeserializer.class)
  private String coordinates;

  /**
   * KnownRoute does not store a cover photo, just an object with an ID.
   */
  @JsonProperty("cover_photo")
  private Map<String, String> coverPhoto;

  @JsonProperty("difficulty")
  private String difficulty;

  @JsonProperty("elevation_change")
  private Float elevationChange;

  @JsonProperty("elevation_profile")
  private double[][] elevationProfile;

  @JsonProperty("geometry")
  @JsonDeserialize(using = RawJsonDeserializer.class)
  private String geometry;

  @JsonProperty("hikeui_permalink")
  private String hikeUiPermalink;

  @JsonProperty("id")
  private Long id;

  @JsonProperty("initial_static_description")
  private List<DescriptionSection> initialStaticDescription;

  @JsonProperty("land")
  private String land;

  @JsonProperty("land_count")
  private Integer landCount;

  @JsonProperty("land_rank")
  private Integer landRank;

  @JsonProperty("land_uri")
  private String landUri;

  @JsonProperty("length")
  private Float length;

  @JsonProperty("monthly_histogram")
  private int[] monthlyHistogram;

  /**
   * Read from the JSON key kr_title, and getName returns it.
   */
  @JsonProperty("kr_title")
  private String name;

  @JsonProperty("photos")
  private List<Map<String, String>> photos;

  @JsonProperty("region_type")
  private String regionType;

  @JsonProperty("stars")
  private Float stars;

  @JsonProperty("state")
  private String state;

  @JsonProperty("state_uri")
  private String stateUri;

  /**
   * Values are untyped Objects, and getBoundingBox reads four of them as doubles.
   */
  @JsonProperty("stats")
  private HashMap<String, Object> stats;

  @JsonProperty("time")
  private Float time;

  @JsonProperty("track_count")
  private Integer trackCount;

  @JsonProperty("type")
  private String type;

  @JsonProperty("user_generated_description")
  private List<DescriptionSection> userGeneratedDescription;

  @JsonProperty("user_generated_name")
  private String userGeneratedName;

  static {
    // Touches LogSetup so that it is initialized before the logger is created.
    boolean loggingEnabled = LogSetup.initialized;
    LOG = LoggerFactory.getLogger(KnownRoute.class);
  }

  /**
   * Each (double) cast first casts the Object to Double and then unboxes it. A missing key throws
   * NullPointerException, and a value stored as an Integer throws ClassCastException; both are
   * logged and give null. For example, min_longitude -122.5, min_latitude 37.7, max_longitude
   * -122.3 and max_latitude 37.9 give a box with west -122.5, south 37.7, east -122.3 and north
   * 37.9.
   */
  public BoundingBox getBoundingBox() {
    if (stats == null) {
      return null;
    }
    try {
      return BoundingBox.fromLngLats(
          (double) stats.get("min_longitude"),
          (double) stats.get("min_latitude"),
          (double) stats.get("max_longitude"),
          (double) stats.get("max_latitude"));
    } catch (ClassCastException | NullPointerException e) {
      LOG.error("Error getting BoundingBox for KnownRoute.", e);
      return null;
    }
  }

  public String getCoordinates() {
    return coordinates;
  }

  /**
   * Builds a new map on each call with the keys country, state and land. Each level holds a name
   * and a uri taken directly from this route's fields, so absent values are passed on as they are.
   */
  public Map<String, Map<String, String>> getBreadcrumbs() {
    final HashMap<String, Map<String, String>> breadcrumbMap = new HashMap<>(3);
    final Map<String, String> country = new SearchParamMap();
    country.put("name", this.country);
    country.put("uri", this.countryUri);
    final Map<String, String> state = new SearchParamMap();
    state.put("name", this.state);
    state.put("uri", this.stateUri);
    final Map<String, String> land = new SearchParamMap();
    land.put("name", this.land);
    land.put("uri", this.landUri);
    breadcrumbMap.put("country", country);
    breadcrumbMap.put("state", state);
    breadcrumbMap.put("land", land);
    return breadcrumbMap;
  }

  public String getCountry() {
    return country;
  }

  public String getCountryUri() {
    return countryUri;
  }

  /**
   * Null when cover_photo is absent, and also when the map has no id entry.
   */
  public String getCoverPhotoId() {
    if (coverPhoto != null) {
      return coverPhoto.get("id");
    }
    return null;
  }

  public String getDifficulty() {
    return difficulty;
  }

  public Float getElevationChange() {
    return elevationChange;
  }

  public double[][] getElevationProfile() {
    return elevationProfile;
  }

  public String getGeometry() {
    return geometry;
  }

  public String getHikeUiPermalink() {
    return hikeUiPermalink;
  }

  public Long getId() {
    return id;
  }

  public List<DescriptionSection> getInitialStaticDescription() {
    return initialStaticDescription;
  }

  public String getLand() {
    return land;
  }

  public Integer getLandCount() {
    return landCount;
  }

  public Integer getLandRank() {
    return landRank;
  }

  public String getLandUri() {
    return landUri;
  }

  public Float getLength() {
    return length;
  }

  public int[] getMonthlyHistogram() {
    return monthlyHistogram;
  }

  public String getName() {
    return name;
  }

  /**
   * Entries without an id key are skipped, so the result can be shorter than photos. For example,
   * [{id:a}, {url:x}, {id:b}] gives [a, b]. A new list is built on each call.
   */
  public List<String> getPhotoIds() {
    if (photos == null) {
      return null;
    }
    List<String> ids = new ArrayList<>(photos.size());
    for (Map<String, String> photo : photos) {
      if (photo.containsKey("id")) {
        ids.add(photo.get("id"));
      }
    }
    return ids;
  }

  public String getRegionType() {
    return regionType;
  }

  public Float getStars() {
    return stars;
  }

  public String getState() {
    return state;
  }

  public String getStateUri() {
    return stateUri;
  }

  public HashMap<String, Object> getStats() {
    return stats;
  }

  public Float getTime() {
    return time;
  }

  public Integer getTrackCount() {
    return trackCount;
  }

  public String getType() {
    return type;
  }

  public List<DescriptionSection> getUserGeneratedDescription() {
    return userGeneratedDescription;
  }

  public String getUserGeneratedName() {
    return userGeneratedName;
  }
}
