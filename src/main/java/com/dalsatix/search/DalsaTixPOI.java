/*
 * Holds one place from the online place service and converts it to and from a row of the
 * trailbehindpoi table. createContentValues turns the fields into column-keyed values for an
 * insert, and create rebuilds an object from a cursor row using the same column names, so the two
 * have to change together. getIcon turns the stored icon name into a drawable id for the map.
 */
package com.dalsatix.search;

import android.content.ContentValues;
import android.database.Cursor;

import com.dalsatix.R;
import com.dalsatix.locations.MapItem;
import com.dalsatix.uiUtil.ResourceLookup;

import java.util.ArrayList;

public class DalsaTixPOI extends POI implements MapItem {
    private String address;
    /**
     * Package-private because DalsaTixSearchProvider reads it directly.
     */
    String attrType;
    private ArrayList<String> pages;
    private long tripID;
    /**
     * The provider fills this with one of its category keys, such as "camping" or "other", and
     * compares it against the enabled categories; it is kept in the type_key column.
     */
    private String typeKey;

    @Override
    public int getIcon() {
        int iconId = -1;
        // A null name skips the lookup. For example, "picnic-site" is looked up as "picnic_site".
        if (iconName != null) {
            iconId = ResourceLookup.getResourceByImageFileName(
                    iconName.replace("-", "_") /* resources cannot have hyphens.*/);
        }
        // A lookup result of 0 or below, or a skipped lookup, falls back to the question-mark
        // drawable, so the map always gets a usable id.
        if (iconId <= 0) {
            iconId = R.drawable.qmark;
        }
        return iconId;
    }

    /**
     * Keys are the trailbehindpoi column names. pages has a column but is not put here, so a POI
     * read back through create has null pages.
     */
    public ContentValues createContentValues() {
        ContentValues values = new ContentValues();
        values.put("_id", poiID);
        values.put("latitude", latitude);
        values.put("longitude", longitude);
        values.put("name", name);
        values.put("icon", iconName);
        values.put("zoom", zoom);
        values.put("address", address);
        values.put("attribute_type", attrType);
        values.put("elevation", elevation);
        values.put("attribute", type);
        values.put("type_key", typeKey);
        return values;
    }

    /**
     * The cursor must already sit on a row. Each getColumnIndexOrThrow throws
     * IllegalArgumentException if the query left that column out, so the query has to select every
     * column.
     */
    public static DalsaTixPOI create(Cursor cursor) {
        int idIndex = cursor.getColumnIndexOrThrow("_id");
        int latitudeIndex = cursor.getColumnIndexOrThrow("latitude");
        int longitudeIndex = cursor.getColumnIndexOrThrow("longitude");
        int nameIndex = cursor.getColumnIndexOrThrow("name");
        int iconIndex = cursor.getColumnIndexOrThrow("icon");
        int zoomIndex = cursor.getColumnIndexOrThrow("zoom");
        int addressIndex = cursor.getColumnIndexOrThrow("address");
        int attrTypeIndex = cursor.getColumnIndexOrThrow("attribute_type");
        int elevationIndex = cursor.getColumnIndexOrThrow("elevation");
        int typeIndex = cursor.getColumnIndexOrThrow("attribute");
        int typeKeyIndex = cursor.getColumnIndexOrThrow("type_key");

        DalsaTixPOI newPoi = new DalsaTixPOI();
        newPoi.setPoiID(cursor.getLong(idIndex));
        newPoi.setLatitude(cursor.getDouble(latitudeIndex));
        newPoi.setLongitude(cursor.getDouble(longitudeIndex));
        newPoi.setName(cursor.getString(nameIndex));
        newPoi.setIconName(cursor.getString(iconIndex));
        newPoi.setZoom(cursor.getInt(zoomIndex));
        newPoi.setAddress(cursor.getString(addressIndex));
        newPoi.setAttrType(cursor.getString(attrTypeIndex));
        newPoi.setElevation(cursor.getDouble(elevationIndex));
        newPoi.setType(cursor.getString(typeIndex));
        newPoi.setTypeKey(cursor.getString(typeKeyIndex));

        return newPoi;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAttrType() {
        return attrType;
    }

    void setAttrType(String attrType) {
        this.attrType = attrType;
    }

    /**
     * Set when a place is parsed from the online response; objects built by create leave it null.
     */
    public ArrayList<String> getPages() {
        return pages;
    }

    void setPages(ArrayList<String> pages) {
        this.pages = pages;
    }

    /**
     * Returns poiID boxed, as the id MapItem expects.
     */
    @Override
    public Long getId() {
        return poiID;
    }

    String getTypeKey() {
        return typeKey;
    }

    void setTypeKey(String typeKey) {
        this.typeKey = typeKey;
    }
}
