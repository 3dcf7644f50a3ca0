/*
 * Matches the requested class against six known view models and returns the subcomponent's
 * instance; any other class throws.
 */
package com.calmefen.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calmefen.di.ViewModelSubcomponent;

/**
 * Creates each view model through the Dagger subcomponent, so their @Inject constructors run.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

  private final ViewModelSubcomponent viewModelSubcomponent;

  public ViewModelFactory(ViewModelSubcomponent viewModelSubcomponent) {
    this.viewModelSubcomponent = viewModelSubcomponent;
  }

  /**
   * The unchecked cast holds as long as each getter returns the class its branch tests.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    // Classes are compared with ==, so a subclass of a listed view model is not matched and falls
    // through to the exception.
    if (modelClass == MainViewModel.class) {
      return (T) viewModelSubcomponent.getMainViewModel();
    } else if (modelClass == SearchViewModel.class) {
      return (T) viewModelSubcomponent.getSearchViewModel();
    } else if (modelClass == SubscribeViewModel.class) {
      return (T) viewModelSubcomponent.getSubscribeViewModel();
    } else if (modelClass == NewsViewModel.class) {
      // NewsViewModel comes from getDetailsViewModel, the one getter whose name differs from its
      // class.
      return (T) viewModelSubcomponent.getDetailsViewModel();
    } else if (modelClass == VideoViewModel.class) {
      return (T) viewModelSubcomponent.getVideoViewModel();
    } else if (modelClass == CategoryViewModel.class) {
      return (T) viewModelSubcomponent.getCategoryViewModel();
    }
    throw new IllegalArgumentException("Unknown view model class " + modelClass);
  }
}
