/*
 * Builds a map source from another MapSource that switches to its preview tiles whenever
 * tileUrlPreview is non-empty. In that case tileUrl returns the preview URL and HD tiles are
 * turned off. The cache key gets a "__preview" suffix so preview tiles are cached apart from
 * normal ones, and the source is no longer treated as vector-style-only. Setters pass straight
 * through to the base class.
 */
package com.dalsatix.maps

import android.text.TextUtils

class PreviewMapSource(mapSource: MapSource) : MapSource(mapSource) {
    /**
     * TextUtils.isEmpty treats null and "" alike, so either one falls back to the base values.
     */
    override var uniqueTileCacheKey: String
        get() =
            if (!TextUtils.isEmpty(tileUrlPreview)) {
                super.uniqueTileCacheKey + "__preview"
            } else {
                super.uniqueTileCacheKey
            }
        set(uniqueTileCacheKey) {
            super.uniqueTileCacheKey = uniqueTileCacheKey
        }
    override var tileUrl: String?
        get() =
            if (!TextUtils.isEmpty(tileUrlPreview)) {
                tileUrlPreview
            } else {
                super.tileUrl
            }
        set(tileUrl) {
            super.tileUrl = tileUrl
        }
    override var tileUrlHd: String?
        get() =
            if (!TextUtils.isEmpty(tileUrlPreview)) {
                null
            } else {
                super.tileUrlHd
            }
        set(tileUrlHd) {
            super.tileUrlHd = tileUrlHd
        }
    override val isVectorStyleOnly: Boolean
        get() = super.isVectorStyleOnly && TextUtils.isEmpty(tileUrlPreview)

    /**
     * Preview sources are never saved. runOnIoScope runs r on the calling thread and ignores both
     * flags.
     */
    override fun save(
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
}
