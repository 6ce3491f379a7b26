/*
 * Static wrappers that each make one framework call. Most register a named attribute with a
 * PropertyMapper and return the property id it assigns. The rest open an image asset through a
 * ContentResolver, save styleable attribute data on a CoordinatorLayout, or bind a service with an
 * Executor.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.inspector.PropertyMapper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.io.FileNotFoundException;
import java.util.concurrent.Executor;

public abstract class PropertyMappers {
    /**
     * The int named result is the attribute id passed to mapObject, not a result; the same holds
     * for every mapper wrapper here that takes one.
     */
    public static int mapCheckMarkTint(PropertyMapper propertyMapper, int result) {
        return propertyMapper.mapObject("checkMarkTint", result);
    }

    public static int mapCheckMarkTintMode(PropertyMapper propertyMapper, int result) {
        return propertyMapper.mapObject("checkMarkTintMode", result);
    }

    public static int mapTint(PropertyMapper propertyMapper, int result) {
        return propertyMapper.mapObject("tint", result);
    }

    public static int mapTintMode(PropertyMapper propertyMapper, int result) {
        return propertyMapper.mapObject("tintMode", result);
    }

    public static int mapBaselineAligned(PropertyMapper propertyMapper) {
        // The only mapper wrapper with a fixed attribute id, android.R.attr.baselineAligned,
        // registered as a boolean property.
        return propertyMapper.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper propertyMapper, int result) {
        return propertyMapper.mapInt("autoSizeMaxTextSize", result);
    }

    public static int mapAutoSizeTextType(PropertyMapper propertyMapper, int result, AutoSizeTextType autoSizeTextType) {
        // autoSizeTextType is passed as mapIntEnum's IntFunction, which turns each int value into
        // its name.
        return propertyMapper.mapIntEnum("autoSizeTextType", result, autoSizeTextType);
    }

    public static AssetFileDescriptor openImageAssetFile(ContentResolver contentResolver, Uri uri, Bundle bundle) throws FileNotFoundException {
        return contentResolver.openTypedAssetFile(uri, "image/*", bundle, null);
    }

    public static void saveStyleableDataAtZero(CoordinatorLayout layout, Context context, int[] array, AttributeSet set, TypedArray typedArr, int defStyleAttr) {
        // The int parameter goes into the defStyleRes position and defStyleAttr is fixed at 0;
        // saveStyleableDataAtIndex below does the reverse.
        layout.saveAttributeDataForStyleable(context, array, set, typedArr, 0, defStyleAttr);
    }

    public static boolean bindServiceWithExecutor(Context context, Intent serviceIntent, ServiceConnection connection, int flags, Executor executor) {
        // Context.bindService with an Executor takes intent, flags, executor, connection, so the
        // wrapper reorders its own parameters; the boolean returned is the framework's result.
        return context.bindService(serviceIntent, flags, executor, connection);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper propertyMapper, int result) {
        return propertyMapper.mapInt("autoSizeMinTextSize", result);
    }

    public static void saveStyleableDataAtIndex(CoordinatorLayout layout, Context context, int[] array, AttributeSet set, TypedArray typedArr, int defStyleAttr) {
        // Here the int parameter is the defStyleAttr, and defStyleRes is 0.
        layout.saveAttributeDataForStyleable(context, array, set, typedArr, defStyleAttr, 0);
    }

    public static int mapAutoSizeStepGranularity(PropertyMapper propertyMapper, int result) {
        return propertyMapper.mapInt("autoSizeStepGranularity", result);
    }

    public static int mapButtonTint(PropertyMapper propertyMapper, int result) {
        return propertyMapper.mapObject("buttonTint", result);
    }

    public static int mapButtonTintMode(PropertyMapper propertyMapper, int result) {
        return propertyMapper.mapObject("buttonTintMode", result);
    }
}
