/*
 * Single callback receiving the clicked Banner, whose type decides what opens.
 */
package com.calmefen.callback.listener;

import com.calmefen.data.model.banner.Banner;

/**
 * Told when a banner is clicked.
 */
public interface BannerClickHandler {

  void onBannerClicked(Banner banner);
}
