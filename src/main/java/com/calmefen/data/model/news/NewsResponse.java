/*
 * Gson wrapper; getData returns null when the reply has no data key.
 */
package com.calmefen.data.model.news;

import java.util.List;

/**
 * Reply of the news calls: the items of the requested page.
 */
public class NewsResponse {

  private List<NewsItem> data;

  public List<NewsItem> getData() {
    return data;
  }
}
