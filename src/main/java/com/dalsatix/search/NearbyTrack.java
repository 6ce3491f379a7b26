/*
 * Model of a nearby track that is built from a generic map rather than through Jackson field
 * binding. fromJson turns a JsonNode into a Map with a new ObjectMapper and passes it to the
 * constructor, which copies each key that is present into its field. The @JsonProperty annotations
 * name the same keys that the constructor reads. fromJson returns null when either the conversion
 * or the construction throws, for example on a value of the wrong type.
 */
package com.dalsatix.search;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;

@Keep
public class NearbyTrack {

  @JsonProperty("id")
  private String id = null;

  @JsonProperty("user_avatar_url")
  private String userAvatarUrl = null;

  /**
   * The time fields are primitive ints, so they stay 0 when their keys are absent.
   */
  @JsonProperty("total_time")
  private int totalTime;

  @JsonProperty("moving_time")
  private int movingTime;

  @JsonProperty("stopped_time")
  private int stoppedTime;

  @JsonProperty("user_displayname")
  private String userDisplayName;

  @JsonProperty("cover_photo_id")
  private String coverPhotoId;

  @JsonProperty("time_created")
  private String timeCreated;

  /**
   * Primitive doubles, so a missing distance, speed, ascent or descent reads as 0.0.
   */
  @JsonProperty("distance")
  private double distance;

  @JsonProperty("title")
  private String title;

  @JsonProperty("source")
  private String source;

  @JsonProperty("average_speed")
  private double averageSpeed;

  @JsonProperty("moving_speed")
  private double movingSpeed;

  @JsonProperty("total_ascent")
  private double ascent;

  @JsonProperty("total_descent")
  private double descent;

  /**
   * Every key is optional: a missing key leaves numbers at 0 and strings null. Times must be
   * Integer, while distance, speeds, ascent and descent may be any Number. A null under a
   * numeric key throws NullPointerException on unboxing.
   */
  public NearbyTrack(Map trackDataMap) {
    if (trackDataMap.containsKey("total_time")) {
      // Casting the Object to int requires an Integer. Jackson gives Integer for whole numbers
      // that fit in an int, so 3600 gives 3600. A larger value such as 3000000000 comes as a Long,
      // the cast throws ClassCastException, and fromJson returns null.
      totalTime = (int) trackDataMap.get("total_time");
    }

    if (trackDataMap.containsKey("moving_time")) {
      movingTime = (int) trackDataMap.get("moving_time");
    }

    if (trackDataMap.containsKey("stopped_time")) {
      stoppedTime = (int) trackDataMap.get("stopped_time");
    }

    if (trackDataMap.containsKey("user_displayname")) {
      userDisplayName = (String) trackDataMap.get("user_displayname");
    }

    if (trackDataMap.containsKey("cover_photo_id")) {
      coverPhotoId = (String) trackDataMap.get("cover_photo_id");
    }

    if (trackDataMap.containsKey("time_created")) {
      timeCreated = (String) trackDataMap.get("time_created");
    }

    if (trackDataMap.containsKey("distance")) {
      // Going through Number accepts Integer, Long or Double. For example, 12 becomes 12.0.
      distance = ((Number) trackDataMap.get("distance")).doubleValue();
    }

    if (trackDataMap.containsKey("title")) {
      title = (String) trackDataMap.get("title");
    }

    if (trackDataMap.containsKey("source")) {
      source = (String) trackDataMap.get("source");
    }

    if (trackDataMap.containsKey("average_speed")) {
      averageSpeed = ((Number) trackDataMap.get("average_speed")).doubleValue();
    }

    if (trackDataMap.containsKey("moving_speed")) {
      movingSpeed = ((Number) trackDataMap.get("moving_speed")).doubleValue();
    }

    if (trackDataMap.containsKey("total_ascent")) {
      ascent = ((Number) trackDataMap.get("total_ascent")).doubleValue();
    }

    if (trackDataMap.containsKey("total_descent")) {
      descent = ((Number) trackDataMap.get("total_descent")).doubleValue();
    }

    if (trackDataMap.containsKey("user_avatar_url")) {
      userAvatarUrl = (String) trackDataMap.get("user_avatar_url");
    }

    if (trackDataMap.containsKey("id")) {
      id = (String) trackDataMap.get("id");
    }
  }

  @SuppressWarnings("unchecked")
  public static NearbyTrack fromJson(JsonNode jsonData) {
    // A new ObjectMapper is created on every call.
    ObjectMapper mapper = new ObjectMapper();
    try {
      // An untyped conversion to Map.class gives nested values as plain Java types. A node that is
      // not an object cannot be converted, so the conversion throws.
      Map<String, Object> dataMap = mapper.convertValue(jsonData, Map.class);
      return new NearbyTrack(dataMap);
    } catch (Exception e) {
      return null;
    }
  }

  public double getAscent() {
    return ascent;
  }

  public double getAverageSpeed() {
    return averageSpeed;
  }

  public String getCoverPhotoId() {
    return coverPhotoId;
  }

  public double getDescent() {
    return descent;
  }

  public double getDistance() {
    return distance;
  }

  public String getId() {
    return id;
  }

  public double getMovingSpeed() {
    return movingSpeed;
  }

  public int getMovingTime() {
    return movingTime;
  }

  public String getSource() {
    return source;
  }

  public int getStoppedTime() {
    return stoppedTime;
  }

  public String getTimeCreated() {
    return timeCreated;
  }

  public String getTitle() {
    return title;
  }

  public int getTotalTime() {
    return totalTime;
  }

  public String getUserAvatarUrl() {
    return userAvatarUrl;
  }

  public String getUserDisplayName() {
    return userDisplayName;
  }
}
