/*
 * Wraps one private SharedPreferences file and maps each getter to a fixed key, read through one
 * helper.
 */
package com.calmefen.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.calmefen.data.model.user.UserInfo;

/**
 * Reads the values the app keeps in one SharedPreferences file. A value never stored reads as "".
 */
public class PrefStore {

  private final SharedPreferences prefs;

  /**
   * MODE_PRIVATE keeps the file to this app, and the name picks which file is read.
   */
  public PrefStore(Context context, String fileName) {
    prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
  }

  /**
   * If the key holds a value of another type, getString throws ClassCastException.
   */
  private String get(String key) {
    return prefs.getString(key, "");
  }

  public String getToken() {
    return get("token");
  }

  /**
   * Builds a new UserInfo on every call from the stored user_id.
   */
  public UserInfo getUserInfo() {
    return new UserInfo(get("user_id"));
  }

  /**
   * Each AdPosition has its own key holding that slot's HTML.
   */
  public String getLiveBannerHtml() {
    return get("live_banner_html");
  }

  public String getDetailsLoopHtml() {
    return get("details_loop_html");
  }

  public String getNewsLoopHtml() {
    return get("news_loop_html");
  }

  public String getStickyHomeHtml() {
    return get("sticky_home_html");
  }

  public String getStickyVideoHtml() {
    return get("sticky_video_html");
  }

  public String getStickySubscribeHtml() {
    return get("sticky_subscribe_html");
  }

  public String getStickyCategoryHtml() {
    return get("sticky_category_html");
  }

  public String getStickyDetailsHtml() {
    return get("sticky_details_html");
  }
}
