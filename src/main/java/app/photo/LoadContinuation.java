/*
 * Stores state for PhotoController.load between calls. invokeSuspend records the result, ORs
 * Integer.MIN_VALUE into label, and re-enters load with a null Photo, a null callback and this
 * object.
 */
package app.photo;

import app.data.Photo;

public final class LoadContinuation extends mn.c_2 {
    public final PhotoController owner;

    public int label;
    public PhotoController manager;

    public Photo request;
    public Object result;

    public LoadContinuation(PhotoController owner, mn.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.label |= Integer.MIN_VALUE;
        this.result = result;
        return PhotoController.load(this.owner, (Photo) null, (PhotoResultCallback) null, this);
    }
}
