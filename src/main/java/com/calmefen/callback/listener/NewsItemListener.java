/*
 * Single callback that receives the NewsItem of the clicked card.
 */
package com.calmefen.callback.listener;

import com.calmefen.data.model.news.NewsItem;

/**
 * Told when a news card is clicked.
 */
public interface NewsItemListener {

  void onNewsItemClick(NewsItem newsItem);
}
