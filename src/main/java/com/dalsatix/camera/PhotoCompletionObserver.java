/*
 * A callback interface whose one method receives a Photo once it has finished saving.
 */
package com.dalsatix.camera;

import com.dalsatix.locations.Photo;

public interface PhotoCompletionObserver {
    void photoFinishedSaving(Photo photo);
}
