package com.dalsatix.mapviews.behaviors;

/**
 * Pairs a mutable flag, initially false, with its DownloadMapBehavior owner.
 */
public final class SegmentRef {
    public boolean flag;

    public final DownloadMapBehavior owner;

    public SegmentRef(DownloadMapBehavior owner) {
        this.owner = owner;
    }
}
