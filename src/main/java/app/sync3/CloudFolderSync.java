package app.sync3;

import android.net.Uri;

import com.fasterxml.jackson.databind.JsonNode;
import com.dalsatix.locations.Folder;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Sync state and operations for one folder; the methods taking continuations are suspend functions
 * that return their result or COROUTINE_SUSPENDED.
 */
public interface CloudFolderSync {
    Object applyRemoteChanges(JsonNode jsonNode, CloudSyncNodeContinuation continuation);

    Object fetchRemoteTree(ContinuationImpl continuationImpl);

    Long getId();

    JsonNode getMetadata();

    Folder getFolder();

    String getRemoteId();

    String getSyncToken();

    Uri getUri();

    boolean hasChanges();

    boolean isCanceled();

    boolean isRunning();

    boolean isSynced();

    boolean isSyncing();

    List listFolders(boolean flag);

    Object syncFolder(Folder folder, boolean flag, ContinuationImpl continuationImpl);

    Object uploadChanges(boolean flag, boolean otherFlag, Continuation continuation);

    void setLastSyncToken(String token);

    void setMeteredAllowed(boolean allowed);

    void setPaused(boolean paused);

    void setSyncAll(boolean syncAll);

    void setWifiOnly(boolean wifiOnly);

    CloudFolderSync getParent();

    int getVersion();
}
