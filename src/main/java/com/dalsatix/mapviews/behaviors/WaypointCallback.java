/*
 * Photo result callback that ignores the photo and calls throttledRefresh on target, which must be
 * set to a MainMapBehavior beforehand.
 */
package com.dalsatix.mapviews.behaviors;

import app.data.Photo;
import app.photo.PhotoResultCallback;

public final class WaypointCallback implements PhotoResultCallback {

    public Object target;

    @Override
    public void onResult(Photo photo) {
        ((MainMapBehavior) target).throttledRefresh();
    }
}
