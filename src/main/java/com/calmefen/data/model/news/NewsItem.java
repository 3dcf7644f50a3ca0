/*
 * Extends Article, so Gson fills the inherited fields from the same JSON object, and the item
 * stays Serializable for Intent extras.
 */
package com.calmefen.data.model.news;

import com.calmefen.data.model.article.Article;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a news list: the article plus its id, headline and media type.
 */
public class NewsItem extends Article {

  private Integer id;
  private String title;
  private String subtitle;
  /**
   * Read from the JSON key media_type.
   */
  @SerializedName("media_type")
  private String mediaType;

  public Integer getId() {
    return id;
  }

  public String getTitle() {
    return title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getMediaType() {
    return mediaType;
  }
}
