/*
 * Read-only Jackson-bound summary of a map object: distance, elevation gain, estimated time and
 * elevation profile. All values are boxed and stay null when their keys are absent.
 */
package com.dalsatix.search;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@Keep
public class OsmObject {
  @JsonProperty("distance")
  private Float distance;

  @JsonProperty("elevation_gain")
  private Float elevationGain;

  /**
   * Filled from the JSON key elevation, as a list of number lists.
   */
  @JsonProperty("elevation")
  private List<List<Double>> elevationProfile;

  @JsonProperty("estimated_time")
  private Float estimatedTime;

  public Float getDistance() {
    return distance;
  }

  public Float getElevationGain() {
    return elevationGain;
  }

  public List<List<Double>> getElevationProfile() {
    return elevationProfile;
  }

  public Float getEstimatedTime() {
    return estimatedTime;
  }
}
