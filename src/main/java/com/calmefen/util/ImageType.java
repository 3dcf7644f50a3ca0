/*
 * NewsDetailsActivity sets BANNER on its binding.
 */
package com.calmefen.util;

/**
 * The kind of image a binding loads through MainViewModel.loadImage.
 */
public enum ImageType {
  BANNER, MENU
}
