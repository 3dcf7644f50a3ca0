/*
 * Gson-filled model whose getters expose the image, the link and the action Type.
 */
package com.calmefen.data.model.banner;

import com.google.gson.annotations.SerializedName;

/**
 * A banner image and what a click on it opens.
 */
public class Banner {

  /**
   * Gson maps the JSON string to a constant by name; an unknown name leaves type null.
   */
  public enum Type {
    NONE, WEBPAGE, YOUTUBE, VIDEO, LIVE
  }

  @SerializedName("image_url")
  private String imageUrl;
  private String link;
  private Type type;

  public String getImageUrl() {
    return imageUrl;
  }

  public String getLink() {
    return link;
  }

  public Type getType() {
    return type;
  }
}
