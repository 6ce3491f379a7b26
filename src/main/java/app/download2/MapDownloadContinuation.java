/*
 * Suspension frame for SaveFolderViewModel.updateTrackFolder: on resume it saves the result, sets
 * the sign bit of label to mark a resumption, and re-enters updateTrackFolder with itself.
 */
package app.download2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MapDownloadContinuation extends ContinuationImpl {
    public final SaveFolderViewModel owner;
    public Object result;
    public int label;

    public MapDownloadContinuation(SaveFolderViewModel saveFolderViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.owner = saveFolderViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateTrackFolder(this);
    }
}
