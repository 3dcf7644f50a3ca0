/*
 * Empty view model; @Inject lets Dagger build it for ViewModelFactory.
 */
package com.calmefen.viewmodel;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class CategoryViewModel extends ViewModel {

  @Inject public CategoryViewModel() {
  }
}
