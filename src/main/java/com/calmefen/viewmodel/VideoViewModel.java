/*
 * Empty view model, built by Dagger through its @Inject constructor.
 */
package com.calmefen.viewmodel;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class VideoViewModel extends ViewModel {

  @Inject public VideoViewModel() {
  }
}
