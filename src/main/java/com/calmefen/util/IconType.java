/*
 * NewsDetailsActivity.onShareClick switches on these four constants.
 */
package com.calmefen.util;

/**
 * The share target behind each share icon of an article.
 */
public enum IconType {
  FACEBOOK, TWITTER, LINKEDIN, MORE
}
