/*
 * Worker contract the service uses to start, pause, poll and identify download threads.
 */
package com.dalsatix.services.mapDownload;

public interface IMapDownloadThread {

  void start();

  boolean isAlive();

  void pause();

  long getId();
}
