/*
 * Read-only holder of an image string and a boxed id that may be null.
 */
package com.calmefen.model.data.menu;

/**
 * A menu entry shown as an image.
 */
public class MenuItem {

  private String image;
  private Integer id;

  public String getImage() {
    return image;
  }

  public Integer getId() {
    return id;
  }
}
