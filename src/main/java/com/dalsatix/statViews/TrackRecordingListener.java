/*
 * Recording lifecycle callbacks; a state change carries a RecordingState and a message.
 */
package com.dalsatix.statViews;

public interface TrackRecordingListener {
    void onStart();
    void onStateChanged(RecordingState recordingState, String message);
    void onStop();
    void onPause();
}
