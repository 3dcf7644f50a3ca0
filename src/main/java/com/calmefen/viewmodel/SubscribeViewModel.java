/*
 * Empty view model whose @Inject constructor lets Dagger build it.
 */
package com.calmefen.viewmodel;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

public class SubscribeViewModel extends ViewModel {

  @Inject public SubscribeViewModel() {
  }
}
