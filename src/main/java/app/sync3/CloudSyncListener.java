/*
 * Callback that receives a status message string during cloud sync.
 */
package app.sync3;

public interface CloudSyncListener {
    void onStatus(String statusMessage);
}
