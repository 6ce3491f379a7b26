/*
 * Immutable search result that search providers build through the nested Builder, which starts
 * from zoom 5 and z-order 99. Each instance also receives a process-wide increasing sequenceId,
 * used as its MapItem ID, and a random guid, used as its GeoJSON feature ID. getFeature turns the
 * result into a point feature carrying icon, name, object type and provider properties, and
 * toElementModel asks the owning provider for a database object and picks a SearchRepository
 * conversion by that object's type.
 */
package com.dalsatix.search;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.gson.JsonObject;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.dalsatix.elements.models.ElementModel;
import com.dalsatix.locations.MapItem;
import com.dalsatix.search.repositories.SearchRepository;
import com.dalsatix.uiUtil.ResourceLookup;
import com.dalsatix.util.LogUtil;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import org.slf4j.Logger;

public class SearchResult implements MapItem {
    /**
     * Written under PROPERTY_OBJECT_TYPE by getFeature and returned by getObjectType, so a feature
     * can be recognized as a search result from that property.
     */
    public static final String OBJECT_TYPE = "search-result";
    public static final String PROPERTY_OBJECT_TYPE = "object-type";
    /**
     * Property keys that getFeature writes into every feature.
     */
    public static final String PROPERTY_ICON = "icon";
    /**
     * Used by getFeature when iconName is null or empty; ResultSearchProvider sets the same name
     * as a literal.
     */
    public static final String DEFAULT_ICON = "red_pin_down";
    public static final String PROPERTY_NAME = "name";
    public static final String PROPERTY_PROVIDER_NAME = "provider-name";
    public static final String PROPERTY_PROVIDER_ID = "provider-id";
    /**
     * Static and shared by all instances; getAndIncrement hands out distinct values across
     * threads, starting again from 0 in each new process.
     */
    public static final AtomicLong ID_COUNTER = new AtomicLong(0);
    public static final Logger LOGGER = LogUtil.getLogger(SearchResult.class);
    /**
     * Defaults the Builder keeps when setZOrder or setZoom is not called.
     */
    public static final int DEFAULT_ZORDER = 99;
    public static final int DEFAULT_ZOOM = 5;

    /**
     * Taken at construction, so two results with identical data still get different IDs; getId
     * returns this value, not providerId.
     */
    public final long sequenceId = ID_COUNTER.getAndIncrement();
    /**
     * Random for each instance, so a rebuilt copy, such as the one from
     * ResultSearchProvider.addResult, gets a new guid; it becomes the feature ID and is what
     * removeResult matches on.
     */
    public final String guid = UUID.randomUUID().toString();
    public final String title;
    @Nullable
    public final String subtitle;
    public final double latitude;
    public final double longitude;
    public final int zoom;
    public final SearchResultProvider provider;
    /**
     * The builder provider's own identifier for the result; getFeature writes it as the
     * provider-id property next to the provider's name.
     */
    public final long providerId;

    /**
     * Null unless set on the Builder; ResultSearchProvider fills these two with the wrapped
     * result's provider and providerId.
     */
    @Nullable
    public final SearchResultProvider originalProvider;
    @Nullable
    public final Long originalProviderId;

    /**
     * getFeature uses only iconName, while toElementModel passes iconResourceId on to the OSM
     * conversion.
     */
    @Nullable
    public final Integer iconResourceId;
    @Nullable
    public final String iconName;
    public final int zOrder;

    @Nullable
    public final JsonNode jsonData;
    @Nullable
    public final String regionType;
    @Nullable
    public final String hikeUiPermalink;
    @Nullable
    public final String type;

    /**
     * Stores every argument as given, without checks, so a null title or provider only shows up
     * later when getFeature reads it.
     */
    public SearchResult(String title,
                           String subtitle,
                           double latitude,
                           double longitude,
                           int zoom,
                           SearchResultProvider provider,
                           long providerId,
                           SearchResultProvider originalProvider,
                           Long originalProviderId,
                           Integer iconResourceId,
                           String iconName,
                           int zOrder,
                           JsonNode jsonData,
                           String regionType,
                           String hikeUiPermalink,
                           String type) {
        this.title = title;
        this.subtitle = subtitle;
        this.latitude = latitude;
        this.longitude = longitude;
        this.zoom = zoom;
        this.provider = provider;
        this.providerId = providerId;
        this.originalProvider = originalProvider;
        this.originalProviderId = originalProviderId;
        this.iconResourceId = iconResourceId;
        this.iconName = iconName;
        this.zOrder = zOrder;
        this.jsonData = jsonData;
        this.regionType = regionType;
        this.hikeUiPermalink = hikeUiPermalink;
        this.type = type;
    }

    public String getGuid() {
        return guid;
    }

    @Nullable
    public String getType() { return type; };

    public String getTitle() {
        return title;
    }

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getZoom() {
        return zoom;
    }

    public SearchResultProvider getProvider() {
        return provider;
    }

    public long getProviderId() {
        return providerId;
    }

    @Nullable
    public SearchResultProvider getOriginalProvider() {
        return originalProvider;
    }

    @Nullable
    public Long getOriginalProviderId() {
        return originalProviderId;
    }

    @Nullable
    public Integer getIconResourceId() {
        return iconResourceId;
    }

    @Nullable
    public String getIconName() {
        return iconName;
    }

    public int getZOrder() {
        return zOrder;
    }

    @Nullable
    public JsonNode getJsonData() {
        return jsonData;
    }

    @Nullable
    public String getRegionType() {
        return regionType;
    }

    @Nullable
    public String getHikeUiPermalink() {
        return hikeUiPermalink;
    }

    public Feature getFeature() {
        // A null provider makes providerName() throw here. A non-empty icon name goes through
        // ResourceLookup.cleanupIconName, while null or "" falls back to DEFAULT_ICON.
        JsonObject properties = new JsonObject();
        properties.addProperty(PROPERTY_ICON, TextUtils.isEmpty(getIconName()) ?
                DEFAULT_ICON : ResourceLookup.cleanupIconName(getIconName()));
        properties.addProperty(PROPERTY_NAME, getTitle());
        properties.addProperty(PROPERTY_OBJECT_TYPE, getObjectType());
        properties.addProperty(PROPERTY_PROVIDER_NAME, getProvider().providerName());
        properties.addProperty(PROPERTY_PROVIDER_ID, getProviderId());
        // GeoJSON points take longitude first, so the order is swapped relative to the fields; the
        // guid is passed as the feature's id.
        return Feature.fromGeometry(Point.fromLngLat(getLongitude(), getLatitude()),
                properties, getGuid());
    }

    @Override
    public String getObjectType() {
        return OBJECT_TYPE;
    }

    @Override
    public Long getId() {
        // Boxed sequenceId, so IDs stay distinct across providers within one process, while
        // providerId values from different providers can collide.
        return sequenceId;
    }

    /**
     * Converts this SearchResult to an ElementModel. If there is no direct ElementModel
     * translation for the result, this returns null.
     */
    @Nullable
    public ElementModel toElementModel() {
        // The database-object checks come first, so the geocode branch is reached only when the
        // object is neither a KnownRoute nor an OsmRegionObject, null included.
        Object dbObject = getProvider().getDbObject(this);
        if (dbObject instanceof KnownRoute) {
            return SearchRepository.getElementModelForKnownRoute((KnownRoute) dbObject, null);
        }
        else if (dbObject instanceof OsmRegionObject) {
            return SearchRepository.getElementModelForOsmObject((OsmRegionObject) dbObject,
                    getIconResourceId(), null);
        }
        else if (getProvider() instanceof GeocodeSearchProvider) {
            return SearchRepository.getElementModelForGeocodeResult(this);
        }
        else {
            return null;
        }
    }

    @Override
    public int getFolderNavigationTarget() {
        throw new UnsupportedOperationException("SavedItem navigation not supported.");
    }

    /**
     * Its fields stay public and mutable, and build copies them into a new SearchResult, so one
     * builder can produce several results, each with its own guid and sequenceId.
     */
    public static class Builder {
        public final SearchResultProvider provider;
        public final long providerId;

        @Nullable
        public String title;
        @Nullable
        public String subtitle;
        public final double latitude;
        public final double longitude;
        public int zoom = SearchResult.DEFAULT_ZOOM;

        @Nullable
        public SearchResultProvider originalProvider;

        @Nullable
        public Long originalProviderId;

        @Nullable
        public Integer iconResourceId;
        @Nullable
        public String iconName;
        public int zOrder = SearchResult.DEFAULT_ZORDER;
        @Nullable
        public JsonNode jsonData;
        @Nullable
        public String regionType;

        @Nullable
        public String hikeUiPermalink;

        public String type;

        /**
         * Create a new SearchResult builder.
         * @param provider The provider that supplied the result.
         * @param providerId The ID that the provider uses to refer to the result.
         * @param latitude The result latitude.
         * @param longitude The result longitude.
         */
        public Builder(SearchResultProvider provider,
                       long providerId,
                       double latitude,
                       double longitude) {
            this.provider = provider;
            this.providerId = providerId;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public SearchResult build() {
            return new SearchResult(title, subtitle, latitude, longitude, zoom, provider, providerId,
                    originalProvider, originalProviderId, iconResourceId, iconName, zOrder, jsonData,
                    regionType, hikeUiPermalink, type);
        }

        /**
         * Each setter returns this for chaining; passing null clears the value, and build does not
         * check what was set.
         */
        public Builder setHikeUiPermalink(@Nullable String permalink) {
            this.hikeUiPermalink = permalink;
            return this;
        }

        public Builder setIconName(@Nullable String iconName) {
            this.iconName = iconName;
            return this;
        }

        public Builder setIconResourceId(@Nullable Integer iconResourceId) {
            this.iconResourceId = iconResourceId;
            return this;
        }

        public Builder setJsonData(@Nullable JsonNode jsonData) {
            this.jsonData = jsonData;
            return this;
        }

        public Builder setOriginalProvider(@Nullable SearchResultProvider originalProvider) {
            this.originalProvider = originalProvider;
            return this;
        }

        public Builder setOriginalProviderId(@Nullable Long originalProviderId) {
            this.originalProviderId = originalProviderId;
            return this;
        }

        public Builder setRegionType(@Nullable String regionType) {
            this.regionType = regionType;
            return this;
        }

        public Builder setSubtitle(@Nullable String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setTitle(@Nullable String title) {
            this.title = title;
            return this;
        }

        public Builder setType(@Nullable String type) {
            this.type = type;
            return this;
        }

        public Builder setZOrder(int zOrder) {
            this.zOrder = zOrder;
            return this;
        }

        public Builder setZoom(int zoom) {
            this.zoom = zoom;
            return this;
        }
    }
}
