/*
 * Holds one subscription plan or map product as read from JSON by Jackson, with each field bound
 * to a fixed key through JsonProperty. Most fields have getters, a few have setters for later
 * edits, and toString writes every field into one line. Constants list the provider strings and
 * time unit codes the JSON may carry.
 */
package com.dalsatix.subscription;

import com.fasterxml.jackson.annotation.JsonProperty;

public class SubscriptionPlan {
    /**
     * Codes expected under the time_unit key. Nothing in this class checks that a parsed timeUnit
     * is one of them.
     */
    public static final int TIME_UNIT_DAY = 0;
    public static final int TIME_UNIT_MONTH = 1;
    public static final int TIME_UNIT_YEAR = 2;

    /**
     * Values expected under the provider key. Within this class only PROVIDER_GOOGLE_PLAY is
     * compared, in isGooglePlay.
     */
    public static final String PROVIDER_FREE = "free";
    public static final String PROVIDER_GOOGLE_PLAY = "googleplay";
    public static final String PROVIDER_APPLE_APP_STORE = "appstore";
    public static final String PROVIDER_TRIAL = "trial";
    public static final String PROVIDER_GIFT = "gift";

    /**
     * Jackson writes these private fields through the annotations, using the implicit no-argument
     * constructor to create the object first. Keys missing from the JSON leave the defaults: null
     * for strings, 0 for numbers and false for booleans.
     */
    @JsonProperty("appname")
    private String appName;
    @JsonProperty("attribution")
    private String attribution;
    @JsonProperty("basemap")
    private boolean basemap;
    @JsonProperty("bounds")
    private String bounds;
    @JsonProperty("data_file")
    private String dataFile;
    @JsonProperty("dataset")
    private String dataset;
    @JsonProperty("description")
    private String description;
    @JsonProperty("download_size")
    private long downloadSize;
    @JsonProperty("free")
    private boolean free;
    @JsonProperty("icon")
    private String icon;
    @JsonProperty("identifier")
    private String identifier;
    @JsonProperty("legend")
    private String legend;
    @JsonProperty("max_zoom")
    private int maxZoom;
    @JsonProperty("min_zoom")
    private int minZoom;
    @JsonProperty("name")
    private String name;
    @JsonProperty("one_time_purchase")
    private boolean oneTimePurchase;
    @JsonProperty("projection")
    private String projection;
    @JsonProperty("provider")
    private String provider;
    @JsonProperty("provider_id")
    private String providerId;
    /**
     * Unlike its neighbours, this key is camelCase. The annotation must match the incoming key
     * exactly or the field stays null.
     */
    @JsonProperty("purchaseToken")
    private String purchaseToken;
    @JsonProperty("tile_count")
    private long tileCount;
    @JsonProperty("tile_url")
    private String tileUrl;
    @JsonProperty("time_unit")
    private int timeUnit;
    @JsonProperty("time_unit_quantity")
    private int timeUnitQuantity;
    @JsonProperty("watermark")
    private String watermark;

    /**
     * These getters are final, so subclasses cannot change how identifier, providerId or
     * oneTimePurchase are reported.
     */
    public final String getIdentifier() {
        return identifier;
    }

    public final String getProviderId() {
        return providerId;
    }

    public final boolean isOneTimePurchase() {
        return oneTimePurchase;
    }

    /**
     * Returns false when no provider key was present instead of throwing. The match is exact and
     * case-sensitive, so "GooglePlay" gives false.
     */
    public final boolean isGooglePlay() {
        return provider != null && provider.equals(PROVIDER_GOOGLE_PLAY);
    }

    public String getBounds() {return bounds;}

    public String getDataset() {return dataset;}

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public int getMaxZoom() {
        return maxZoom;
    }

    public int getMinZoom() {
        return minZoom;
    }

    public String getName() {
        return name;
    }

    public String getProjection() {
        return projection;
    }

    public String getProvider() { return provider; }

    public String getPurchaseToken() { return purchaseToken; }

    public long getTileCount() {
        return tileCount;
    }

    public boolean isFree() { return free; }

    public void setBounds(String bounds) {
        this.bounds = bounds;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    public void setMinZoom(int minZoom) {
        this.minZoom = minZoom;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProjection(String projection) {
        this.projection = projection;
    }

    public void setProvider(String provider) { this.provider = provider; }

    public void setTileCount(long tileCount) {
        this.tileCount = tileCount;
    }


    /**
     * Includes fields that have no getter. A null string prints as the word null, and the zoom
     * range prints as min then max, for example "zoom: 3 - 15".
     */
    @Override
    public String toString() {
        return "name: " + name +
                " description: " + description +
                " identifier: " + identifier +
                " app name: " + appName +
                " data set: " + dataset +
                " provider: " + provider +
                " providerId: " + providerId +
                " one time purchase: " + oneTimePurchase +
                " free: " + free +
                " zoom: " + minZoom + " - " + maxZoom +
                " tile url: " + tileUrl +
                " bounds: " + bounds +
                " icon: " + icon +
                " data file: " + dataFile +
                " basemap: " + basemap +
                " tile count: " + tileCount +
                " download size: " + downloadSize +
                " time unit: " + timeUnit +
                " time unit quantity: " + timeUnitQuantity +
                " watermark: " + watermark +
                " legend: " + legend;
    }
}
