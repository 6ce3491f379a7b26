/*
 * Jackson-bound model of a land area from search results. Its geometry comes from the JSON key
 * geom and is kept as a String through RawJsonDeserializer, and its id comes from obj_id. Besides
 * plain getters, it derives a bounding box from the extent array, a breadcrumb map with country
 * and state levels, the cover photo id and a list of photo ids. The bounding-box, cover-photo and
 * photo-id getters return null when their source field is absent.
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

@Keep
public class Land {

  /**
   * Not used by any derived getter here, only returned as is.
   */
  @JsonProperty("centroid")
  private double[] centroid;

  @JsonProperty("country")
  private String country;

  @JsonProperty("country_uri")
  private String countryUri;

  @JsonProperty("cover_photo")
  private Map<String, String> coverPhoto;

  /**
   * getBoundingBox needs at least four values in the order west, south, east and north, which are
   * indices 0 to 3.
   */
  @JsonProperty("extent")
  private double[] extent;

  @JsonProperty("formatted_type")
  private String formattedType;

  @JsonProperty("geom")
  @JsonDeserialize(using = RawJsonDeserializer.class)
  private String geometry;

  /**
   * The id is read from the JSON key obj_id, not from id.
   */
  @JsonProperty("obj_id")
  private Long id;

  @JsonProperty("initial_static_description")
  private List<DescriptionSection> initialStaticDescription;

  @JsonProperty("known_route_count")
  private Integer knownRouteCount;

  @JsonProperty("monthly_histogram")
  private int[] monthlyHistogram;

  @JsonProperty("name")
  private String name;

  @JsonProperty("photo_count")
  private Integer photoCount;

  @JsonProperty("photos")
  private List<Map<String, String>> photos;

  @JsonProperty("public_track_count")
  private Integer publicTrackCount;

  @JsonProperty("route_count")
  private Integer routeCount;

  @JsonProperty("stars")
  private Float stars;

  @JsonProperty("state")
  private String state;

  @JsonProperty("state_uri")
  private String stateUri;

  /**
   * Tags and websites are lists of untyped maps, passed through without being read here.
   */
  @JsonProperty("tags")
  private List<HashMap<String, Object>> tags;

  @JsonProperty("uri")
  private String uri;

  @JsonProperty("user_generated_description")
  private List<DescriptionSection> userGeneratedDescription;

  @JsonProperty("websites")
  private List<HashMap<String, Object>> websites;

  /**
   * Passes the four extent values straight through, with no checks beyond null. For example,
   * extent [-120.1, 36.5, -119.2, 37.8] gives west -120.1, south 36.5, east -119.2 and north 37.8.
   */
  public BoundingBox getBoundingBox() {
    if (extent == null) {
      return null;
    }
    return BoundingBox.fromLngLats(extent[0], extent[1], extent[2], extent[3]);
  }

  /**
   * Builds a new map on each call with only country and state levels, each holding the name and
   * uri from this land's fields, so there is no land level.
   */
  public Map<String, Map<String, String>> getBreadcrumbs() {
    final HashMap<String, Map<String, String>> breadcrumbMap = new HashMap<>(3);
    final Map<String, String> country = new SearchParamMap();
    country.put("name", this.country);
    country.put("uri", this.countryUri);
    final Map<String, String> state = new SearchParamMap();
    state.put("name", this.state);
    state.put("uri", this.stateUri);
    breadcrumbMap.put("country", country);
    breadcrumbMap.put("state", state);
    return breadcrumbMap;
  }

  public double[] getCentroid() {
    return centroid;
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

  public double[] getExtent() {
    return extent;
  }

  public String getFormattedType() {
    return formattedType;
  }

  public String getGeometry() {
    return geometry;
  }

  public Long getId() {
    return id;
  }

  public List<DescriptionSection> getInitialStaticDescription() {
    return initialStaticDescription;
  }

  public Integer getKnownRouteCount() {
    return knownRouteCount;
  }

  public int[] getMonthlyHistogram() {
    return monthlyHistogram;
  }

  public String getName() {
    return name;
  }

  public Integer getPhotoCount() {
    return photoCount;
  }

  /**
   * Entries without an id key are skipped, and a new list is built on each call.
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

  public Integer getPublicTrackCount() {
    return publicTrackCount;
  }

  public Integer getRouteCount() {
    return routeCount;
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

  public List<HashMap<String, Object>> getTags() {
    return tags;
  }

  public String getUri() {
    return uri;
  }

  public List<DescriptionSection> getUserGeneratedDescription() {
    return userGeneratedDescription;
  }

  public List<HashMap<String, Object>> getWebsites() {
    return websites;
  }
}
