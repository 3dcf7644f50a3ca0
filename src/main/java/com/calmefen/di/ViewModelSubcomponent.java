/*
 * Dagger subcomponent that the view model factory uses to obtain each of six view models;
 * getDetailsViewModel returns NewsViewModel.
 */
package com.calmefen.di;

import com.calmefen.viewmodel.CategoryViewModel;
import com.calmefen.viewmodel.MainViewModel;
import com.calmefen.viewmodel.NewsViewModel;
import com.calmefen.viewmodel.SearchViewModel;
import com.calmefen.viewmodel.SubscribeViewModel;
import com.calmefen.viewmodel.VideoViewModel;

import dagger.Subcomponent;

/**
 *
 * * ViewModel subcomponent.
 *
 */
@Subcomponent public interface ViewModelSubcomponent {

  MainViewModel getMainViewModel();

  SearchViewModel getSearchViewModel();

  SubscribeViewModel getSubscribeViewModel();

  NewsViewModel getDetailsViewModel();

  VideoViewModel getVideoViewModel();

  CategoryViewModel getCategoryViewModel();

  /**
   * The builder takes no modules or instances, so every dependency comes from the parent graph.
   */
  @Subcomponent.Builder interface Builder {
    ViewModelSubcomponent build();
  }
}
