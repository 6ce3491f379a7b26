/*
 * Turns an optional string resource id into its text, and returns null when the id is null or
 * zero.
 */
package com.dalsatix.util;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

public class ResourcesUtils {
    public static String getStringOrNull(@NonNull Context ctx, @Nullable @StringRes Integer id) {
        // Zero is treated as "no resource", the same as null.
        if (id != null && id != 0)
            return ctx.getString(id);
        else
            return null;
    }

}
