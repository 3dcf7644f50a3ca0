/*
 * Dagger module that generates an injector for three activities and two fragments, which
 * AndroidInjection and AndroidSupportInjection in AppInjector look up by the instance's class.
 */
package com.calmefen.di;

import com.calmefen.view.ui.MainActivity;
import com.calmefen.view.ui.NewsActivity;
import com.calmefen.view.ui.NewsDetailsActivity;
import com.calmefen.view.ui.fragment.child.NewsDistrictFragment;
import com.calmefen.view.ui.fragment.child.NewsFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Gives each injected Activity and InjectableFragment its injector.
 */
@Module public abstract class BindingModule {

  @ContributesAndroidInjector abstract MainActivity contributeMainActivity();

  @ContributesAndroidInjector abstract NewsActivity contributeNewsActivity();

  @ContributesAndroidInjector abstract NewsDetailsActivity contributeNewsDetailsActivity();

  /**
   * A fragment listed here is only injected if it also implements InjectableFragment, since
   * AppInjector checks for that marker first.
   */
  @ContributesAndroidInjector abstract NewsFragment contributeNewsFragment();

  @ContributesAndroidInjector abstract NewsDistrictFragment contributeNewsDistrictFragment();
}
