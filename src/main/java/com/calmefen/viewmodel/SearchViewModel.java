/*
 * Empty view model that Dagger constructs for ViewModelFactory.
 */
package com.calmefen.viewmodel;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class SearchViewModel extends ViewModel {

  @Inject public SearchViewModel() {
  }
}
