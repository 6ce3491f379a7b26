/*
 * Holds one insertion-ordered LinkedHashMap; MapModeRunnable passes an instance to
 * MeasureToolController.
 */
package com.dalsatix.mapviews.behaviors;

import java.util.LinkedHashMap;

public final class EntryMap {
    public final LinkedHashMap entries = new LinkedHashMap<>();
}
