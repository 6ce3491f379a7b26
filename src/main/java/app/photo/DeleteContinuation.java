/*
 * Stores state for PhotoController.delete between calls. invokeSuspend records the incoming
 * result, sets label's sign bit with Integer.MIN_VALUE, and calls delete again with a null
 * activity and this object.
 */
package app.photo;

import com.dalsatix.activities.MainActivity;

public final class DeleteContinuation extends mn.c_2 {

    public final PhotoController owner;

    public MainActivity activity;

    public int label;

    public Object result;

    public PhotoController manager;

    public DeleteContinuation(PhotoController owner, mn.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.label |= Integer.MIN_VALUE;
        this.result = result;
        return PhotoController.delete(this.owner, (MainActivity) null, this);
    }
}
