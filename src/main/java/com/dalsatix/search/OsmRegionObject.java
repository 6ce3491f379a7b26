/*
 * Holds one region record that Jackson reads from JSON, binding each field to the snake_case key
 * named in its annotation, and exposes it through getters. Most getters return the stored value,
 * list or array as it is, so an absent key yields null and callers share the arrays and lists this
 * object holds. A few getters reshape nested data: the extent becomes a Mapbox bounding box, the
 * country, state and land fields become breadcrumb maps, and the photo maps are reduced to their
 * ids.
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
public class OsmRegionObject {
    @JsonProperty("id")
    private Long id;
    @JsonProperty("country")
    private String country;
    @JsonProperty("country_uri")
    private String countryUri;
    @JsonProperty("state")
    private String state;
    @JsonProperty("state_uri")
    private String stateUri;
    @JsonProperty("land")
    private String land;
    @JsonProperty("land_uri")
    private String landUri;
    @JsonProperty("name")
    private String name;
    @JsonProperty("title")
    private String title;
    @JsonProperty("type")
    private String type;
    @JsonProperty("region_type")
    private String regionType;
    @JsonProperty("stars")
    private Float stars;
    @JsonProperty("cover")
    private String cover;
    /**
     * The geom value goes through RawJsonDeserializer instead of default binding, and it is stored
     * in a String field rather than a parsed object.
     */
    @JsonProperty("geom")
    @JsonDeserialize(using = RawJsonDeserializer.class)
    private String geometry;
    @JsonProperty("photo_count")
    private Integer photoCount;
    @JsonProperty("cover_photo")
    private Map<String, String> coverPhoto;
    @JsonProperty("photos")
    private List<Map<String, String>> photos;
    @JsonProperty("formatted_tags")
    private List<Map<String, String>> formattedTags;
    @JsonProperty("websites")
    private List<Map<String, String>> websites;
    @JsonProperty("description")
    private List<DescriptionSection> description;
    @JsonProperty("initial_static_description")
    private List<DescriptionSection> initialStaticDescription;
    @JsonProperty("monthly_histogram")
    private int[] monthlyHistogram;
    @JsonProperty("hikeui_permalink")
    private String hikeUiPermalink;
    @JsonProperty("permalink")
    private String permalink;
    @JsonProperty("extent")
    private double[] extent;
    @JsonProperty("centroid")
    private double[] centroid;

    public BoundingBox getBoundingBox() {
        // Passes extent[0] to extent[3] straight to fromLngLats as west, south, east and north, so
        // a present extent needs at least four values in that order; the result is null when the
        // key was absent.
        if (extent != null) {
            return BoundingBox.fromLngLats(extent[0], extent[1], extent[2], extent[3]);
        } else {
            return null;
        }
    }

    public Map<String, Map<String, String>> getBreadcrumbs() {
        // Always builds three entries, keyed country, state and land, each filled from the
        // matching name and uri fields whatever their values, including null.
        Map<String, Map<String, String>> breadcrumbs = new HashMap<>(3);
        Map<String, String> crumb = new SearchParamMap();
        crumb.put("name", country);
        crumb.put("uri", countryUri);
        breadcrumbs.put("country", crumb);
        crumb = new SearchParamMap();
        crumb.put("name", state);
        crumb.put("uri", stateUri);
        breadcrumbs.put("state", crumb);
        crumb = new SearchParamMap();
        crumb.put("name", land);
        crumb.put("uri", landUri);
        breadcrumbs.put("land", crumb);
        return breadcrumbs;
    }

    public double[] getCentroid() {
        return centroid;
    }

    public String getCountry() {
        return country;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverPhotoId() {
        // Only the id key of the cover_photo object is read, and the result is null when that
        // object was absent.
        if (coverPhoto != null) {
            return coverPhoto.get("id");
        } else {
            return null;
        }
    }

    public List<DescriptionSection> getDescription() {
        return description;
    }

    public List<Map<String, String>> getFormattedTags() {
        return formattedTags;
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

    public int[] getMonthlyHistogram() {
        return monthlyHistogram;
    }

    public String getName() {
        return name;
    }

    public String getPermalink() {
        return permalink;
    }

    public Integer getPhotoCount() {
        return photoCount;
    }

    public List<String> getPhotoIds() {
        // Null comes back only when the photos key was absent; an empty photos list gives an empty
        // result instead.
        if (photos == null) {
            return null;
        } else {
            List<String> photoIds = new ArrayList<>(photos.size());
            for (Map<String, String> photo : photos) {
                // Entries without an id key are skipped, so [{id: a}, {url: x}, {id: b}] gives [a,
                // b]; the list is pre-sized to the entry count, which is an upper bound.
                if (photo.containsKey("id")) {
                    photoIds.add(photo.get("id"));
                }
            }
            return photoIds;
        }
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

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public List<Map<String, String>> getWebsites() {
        return websites;
    }
}
