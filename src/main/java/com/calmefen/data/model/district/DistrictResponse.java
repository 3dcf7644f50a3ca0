/*
 * Gson wrapper for the data array; getData returns null when the key is absent.
 */
package com.calmefen.data.model.district;

import java.util.List;

/**
 * Reply of the districts call.
 */
public class DistrictResponse {

  private List<District> data;

  public List<District> getData() {
    return data;
  }
}
