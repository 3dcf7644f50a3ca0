/*
 * Gson-filled id and name of one district, exposed read-only.
 */
package com.calmefen.data.model.district;

/**
 * A district whose id is sent as the category id of district news.
 */
public class District {

  private int id;
  private String name;

  public int getId() {
    return id;
  }

  public String getName() {
    return name;
  }
}
