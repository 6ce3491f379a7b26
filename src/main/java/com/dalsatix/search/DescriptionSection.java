/*
 * Read-only JSON model of one description section; Jackson fills it from the annotated keys, and
 * it has no setters.
 */
package com.dalsatix.search;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonProperty;

@Keep
public class DescriptionSection {

  @JsonProperty("hint")
  private String hint;

  @JsonProperty("id")
  private String id;

  /**
   * Boxed, so a missing order key gives null rather than 0.
   */
  @JsonProperty("order")
  private Integer order;

  @JsonProperty("placeholder")
  private String placeholder;

  @JsonProperty("text")
  private String text;

  @JsonProperty("title")
  private String title;

  public String getHint() {
    return hint;
  }

  public String getId() {
    return id;
  }

  public Integer getOrder() {
    return order;
  }

  public String getPlaceholder() {
    return placeholder;
  }

  public String getText() {
    return text;
  }

  public String getTitle() {
    return title;
  }
}
