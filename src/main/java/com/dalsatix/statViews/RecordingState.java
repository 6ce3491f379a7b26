/*
 * The three states a track recording can be in; they are passed to
 * TrackRecordingListener.onStateChanged.
 */
package com.dalsatix.statViews;

public enum RecordingState {
    NOT_RECORDING, RECORDING, PAUSED;
}
