/*
 * Gson fills the fields from the server's JSON, and the class only exposes them through getters.
 */
package com.calmefen.data.model.article;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An article as the server sends it. Serializable so it can travel in an Intent extra.
 */
public class Article implements Serializable {

  /**
   * The JSON key is image, not imageUrl.
   */
  @SerializedName("image")
  private String imageUrl;
  /**
   * Boxed, so a missing value stays null rather than becoming 0.
   */
  private Integer placeholder;
  private String body;
  private String date;
  private String author;
  private String link;

  public String getImageUrl() {
    return imageUrl;
  }

  public Integer getPlaceholder() {
    return placeholder;
  }

  public String getBody() {
    return body;
  }

  public String getDate() {
    return date;
  }

  public String getAuthor() {
    return author;
  }

  public String getLink() {
    return link;
  }
}
