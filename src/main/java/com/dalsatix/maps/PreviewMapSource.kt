package com.dalsatix.maps

import android.text.TextUtils

/**
 * A non-empty tileUrlPreview swaps in preview tiles under a separate cache key, so they never
 * share cache entries with the full source.
 */
class PreviewMapSource(mapSource: MapSource) : MapSource(mapSource) {
    override val uniqueTileCacheKey: String
        get() =
            if (!TextUtils.isEmpty(tileUrlPreview)) {
                super.uniqueTileCacheKey + "__preview"
            } else {
                super.uniqueTileCacheKey
            }
    override val tileUrl: String?
        get() =
            if (!TextUtils.isEmpty(tileUrlPreview)) {
                tileUrlPreview
            } else {
                super.tileUrl
            }
    override val tileUrlHd: String?
        get() =
            if (!TextUtils.isEmpty(tileUrlPreview)) {
                null
            } else {
                super.tileUrlHd
            }
    override val isVectorStyleOnly: Boolean
        get() = super.isVectorStyleOnly && TextUtils.isEmpty(tileUrlPreview)

    /**
     * Preview sources never upload. runOnIoScope runs r on the calling thread and ignores both
     * flags.
     */
    override suspend fun uploadChanges(
        errorReporting: Boolean,
        uploadImmediately: Boolean,
    ) {}

    override fun runOnIoScope(
        r: Runnable?,
        syncLocalChanges: Boolean,
        uploadImmediately: Boolean,
    ) {
        r?.run()
    }

    public override fun setUniqueTileCacheKey(uniqueTileCacheKey: String) {
        super.setUniqueTileCacheKey(uniqueTileCacheKey)
    }

    public override fun setTileUrl(tileUrl: String?) {
        super.setTileUrl(tileUrl)
    }

    public override fun setTileUrlHd(tileUrlHd: String?) {
        super.setTileUrlHd(tileUrlHd)
    }
}
