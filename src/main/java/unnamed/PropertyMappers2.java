/*
 * Groups static one-line wrappers over platform APIs: PropertyMapper registrations for view
 * inspection, NotificationManager delegate setting, and ShortcutInfo.Builder setters. Each
 * property wrapper returns the int id that PropertyMapper assigns to that property, and the caller
 * keeps it to write values through a PropertyReader later.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.Person;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.view.inspector.PropertyMapper;

public abstract class PropertyMappers2 {
    /**
     * Wrappers without an int parameter pass the platform android.R.attr id themselves. Those that
     * take i let the caller supply the attribute id.
     */
    public static int mapImeOptions(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("imeOptions", android.R.attr.imeOptions);
    }

    public static int mapIconifiedByDefault(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapBoolean("iconifiedByDefault", i);
    }

    public static int mapMaxWidth(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("maxWidth", android.R.attr.maxWidth);
    }

    public static int mapQueryHint(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("queryHint", i);
    }

    public static int mapBaselineAlignedChildIndex(PropertyMapper propertyMapper) {
        return propertyMapper.mapInt("baselineAlignedChildIndex", android.R.attr.baselineAlignedChildIndex);
    }

    public static int mapDivider(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapObject("divider", i);
    }

    public static int mapDividerPadding(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapInt("dividerPadding", i);
    }

    public static int mapGravity(PropertyMapper propertyMapper) {
        return propertyMapper.mapGravity("gravity", android.R.attr.gravity);
    }

    public static int mapMeasureWithLargestChild(PropertyMapper propertyMapper, int i) {
        return propertyMapper.mapBoolean("measureWithLargestChild", i);
    }

    /**
     * The value mapper turns each int orientation value into its name for the inspector.
     */
    public static int mapOrientation(PropertyMapper propertyMapper, IntValueMapper valueMapper) {
        return propertyMapper.mapIntEnum("orientation", android.R.attr.orientation, valueMapper);
    }

    /**
     * mapIntFlag treats the value as a bit set, so the mapper's output lists the flag names set in
     * showDividers.
     */
    public static int mapShowDividers(PropertyMapper propertyMapper, int i, IntValueMapper valueMapper) {
        return propertyMapper.mapIntFlag("showDividers", i, valueMapper);
    }

    public static int mapWeightSum(PropertyMapper propertyMapper) {
        return propertyMapper.mapFloat("weightSum", android.R.attr.weightSum);
    }

    /**
     * Passing null removes any notification delegate previously set.
     */
    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate((String) null);
    }

    /**
     * Lets the named package post notifications on this app's behalf.
     */
    public static void enableGmsNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void setShortcutLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setShortcutLongLived(ShortcutInfo.Builder builder, boolean z) {
        builder.setLongLived(z);
    }

    /**
     * Attaches the given people to the shortcut.
     */
    public static void setShortcutPersons(ShortcutInfo.Builder builder, Person[] personArr) {
        builder.setPersons(personArr);
    }
}
