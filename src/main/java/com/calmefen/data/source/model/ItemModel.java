/*
 * It has only the default constructor and no setters, so its fields are all null unless set by
 * reflection.
 */
package com.calmefen.data.source.model;

/**
 * A generic list entry: title, details, thumbnail URL and icon resource.
 */
public class ItemModel {

  private String title;
  private String details;
  private String thumbnail;
  /**
   * Boxed, so a missing icon reads as null.
   */
  private Integer icon;

  public String getDetails() {
    return details;
  }

  public String getTitle() {
    return title;
  }

  public String getThumbnail() {
    return thumbnail;
  }

  public Integer getIcon() {
    return icon;
  }
}
