/*
 * Holds a LinkedHashSet of keywords built from DownloadState.commonKeywords and
 * CoordinateDetector.defaultKeywords, which drops duplicates and keeps insertion order, plus an
 * entries list that starts empty.
 */
package app.wrapper2;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.collections.CollectionsKt;
import kotlin.collections.f1;

public final class KeywordRegistry {
    public final LinkedHashSet keywords = CollectionsKt.p0(f1.d(DownloadState.commonKeywords, CoordinateDetector.defaultKeywords));
    public final ArrayList entries = new ArrayList();
}
