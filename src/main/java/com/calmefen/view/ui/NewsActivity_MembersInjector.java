/*
 * Fills NewsActivity's two @Inject fields from Dagger providers. injectMembers takes one value
 * from each provider on every call and hands it to the static helpers, which assign the
 * package-visible fields directly.
 */
package com.calmefen.view.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider;

  /**
   * Stores the providers only; no value is taken from them until injectMembers runs.
   */
  public NewsActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<NewsActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> dispatchingAndroidInjectorProvider) {
    return new NewsActivity_MembersInjector(viewModelFactoryProvider, dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(NewsActivity instance) {
    // The factory is set first and the fragment injector second; each call gets a new value from
    // its provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  /**
   * Static, so an instance can be injected with a given factory without creating this injector.
   */
  public static void injectViewModelFactory(NewsActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectFragmentInjector(
      NewsActivity instance, DispatchingAndroidInjector<Fragment> dispatchingAndroidInjector) {
    instance.fragmentInjector = dispatchingAndroidInjector;
  }
}
