/*
 * Contract for a task with start and shutdown hooks, run against a TrackRecordingService.
 */
package com.dalsatix.services;

public interface PeriodicTask {
    
    public void start();
    public void shutdown();
    public void run(final TrackRecordingService trackRecordingService);

}
