/*
 * Jackson-bound response of a known-route lookup. It holds the route itself, read from the JSON
 * key region, with its breadcrumbs, alternate and nearby routes, title, name, region type and id.
 * Two fields carry no JSON annotation: json, which is filled through setJson, and nearbyTracks.
 */
package com.dalsatix.search;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

@Keep
public class KnownRouteLookupResult {
  @JsonProperty("breadcrumbs")
  private Map<String, Map<String, String>> breadcrumbs;

  @JsonProperty("alternate_routes")
  private List<KnownRoute> alternateRoutes;

  /**
   * Not bound from JSON; it holds whatever string the caller last passed to setJson.
   */
  private String json;

  /**
   * The route comes from the JSON key region, not from a key named after the route.
   */
  @JsonProperty("region")
  private KnownRoute knownRoute;

  @JsonProperty("kr_title")
  private String knownRouteTitle;

  @JsonProperty("name")
  private String name;

  /**
   * Each entry is a full KnownRoute, so its own breadcrumbs and bounding box can be derived.
   */
  @JsonProperty("nearby_routes")
  private List<KnownRoute> nearbyRoutes;

  @JsonProperty("region_type")
  private String regionType;

  @JsonProperty("id")
  private Long id;

  private List<NearbyTrack> nearbyTracks;

  public List<KnownRoute> getAlternateRoutes() {
    return alternateRoutes;
  }

  public Map<String, Map<String, String>> getBreadcrumbs() {
    return breadcrumbs;
  }

  public Long getId() {
    return id;
  }

  public String getJson() {
    return json;
  }

  public KnownRoute getKnownRoute() {
    return knownRoute;
  }

  public String getKnownRouteTitle() {
    return knownRouteTitle;
  }

  public String getName() {
    return name;
  }

  public List<KnownRoute> getNearbyRoutes() {
    return nearbyRoutes;
  }

  public List<NearbyTrack> getNearbyTracks() {
    return nearbyTracks;
  }

  public String getRegionType() {
    return regionType;
  }

  public void setJson(String json) {
    this.json = json;
  }
}
