/*
 * Plain value holder built by hand and read-only after construction through its getters.
 */
package com.calmefen.data.model;

/**
 * A news tab: its title, its feed type ("latest", "top" or "cat") and, for "cat", the category id.
 */
public class Category {

  private String image;
  private String name;
  private String type;
  private int id;

  public Category(String image, String name, String type, int id) {
    this.image = image;
    this.name = name;
    this.type = type;
    this.id = id;
  }

  public String getName() {
    return name;
  }

  /**
   * MainActivity passes this type, together with getId, to NewsFragment.newInstance.
   */
  public String getType() {
    return type;
  }

  public int getId() {
    return id;
  }
}
