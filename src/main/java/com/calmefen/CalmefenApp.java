/*
 * Sets a default refresh header once when the class loads, has AppInjector inject the app in
 * onCreate, and returns the injected dispatcher from activityInjector so Activities can be
 * injected after that point.
 */
package com.calmefen;

import android.app.Activity;
import android.app.Application;

import com.calmefen.di.AppInjector;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import javax.inject.Inject;

/**
 * The application: builds the Dagger graph before the first Activity and hands each Activity its
 * injector.
 */
public class CalmefenApp extends Application implements HasActivityInjector {

  static {
    // SmartRefreshLayout 2 has no header of its own, and without one autoRefresh never refreshes.
    SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
  }

  /**
   * Stays null until injected; onCreate is the only place here that triggers injection.
   */
  @Inject
  DispatchingAndroidInjector<Activity> activityInjector;

  @Override
  public void onCreate() {
    super.onCreate();
    AppInjector.inject(this);
  }

  @Override
  public AndroidInjector<Activity> activityInjector() {
    return activityInjector;
  }
}
