/*
 * Immutable holder for the user id, which Gson writes under user_id.
 */
package com.calmefen.data.model.user;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user, as far as the requests need it.
 */
public class UserInfo {

  @SerializedName("user_id")
  private String userId;

  /**
   * PrefStore builds it from the stored user_id.
   */
  public UserInfo(String userId) {
    this.userId = userId;
  }

  public String getUserId() {
    return userId;
  }
}
