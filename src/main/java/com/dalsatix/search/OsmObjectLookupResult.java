/*
 * Jackson-bound response of an object lookup. It holds the object from osm_obj, the region from
 * region, breadcrumbs, known routes, the region type, tags and websites. The json field is not
 * bound from JSON and is set afterwards through setJson; every other field has only a getter.
 */
package com.dalsatix.search;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

@Keep
public class OsmObjectLookupResult {
  @JsonProperty("breadcrumbs")
  private Map<String, Map<String, String>> breadcrumbs;

  private String json;

  @JsonProperty("known_routes")
  private List<KnownRoute> knownRoutes;

  /**
   * Boxed, so an absent osm_id gives null.
   */
  @JsonProperty("osm_id")
  private Long osmId;

  @JsonProperty("osm_obj")
  private OsmObject osmObject;

  /**
   * The region is read from the JSON key region into an OsmRegionObject, not a KnownRoute.
   */
  @JsonProperty("region")
  private OsmRegionObject osmRegionObject;

  @JsonProperty("region_type")
  private String regionType;

  /**
   * Unlike the tags in Land, whose values are Objects, each tag here is a map of string values.
   */
  @JsonProperty("tags")
  private List<Map<String, String>> tags;

  @JsonProperty("websites")
  private List<Map<String, String>> websites;

  public Map<String, Map<String, String>> getBreadcrumbs() {
    return breadcrumbs;
  }

  public String getJson() {
    return json;
  }

  public List<KnownRoute> getKnownRoutes() {
    return knownRoutes;
  }

  public Long getOsmId() {
    return osmId;
  }

  public OsmObject getOsmObject() {
    return osmObject;
  }

  public OsmRegionObject getOsmRegionObject() {
    return osmRegionObject;
  }

  public String getRegionType() {
    return regionType;
  }

  public List<Map<String, String>> getTags() {
    return tags;
  }

  public List<Map<String, String>> getWebsites() {
    return websites;
  }

  public void setJson(String json) {
    this.json = json;
  }
}
