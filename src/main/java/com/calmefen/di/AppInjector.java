/*
 * Builds the Dagger graph for the application, injects the application itself, and then hooks
 * activity and fragment creation so that injection happens without code in each screen. inject
 * must run before the first activity is created, because the activity callbacks only see
 * activities created after they are registered. From there, each created activity goes through
 * registerFragmentInjector. That method injects the activity if it implements
 * HasSupportFragmentInjector and, for a FragmentActivity, injects every InjectableFragment its
 * fragment manager creates.
 */
package com.calmefen.di;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.calmefen.CalmefenApp;

import dagger.android.AndroidInjection;
import dagger.android.support.AndroidSupportInjection;

import org.jetbrains.annotations.NotNull;

public class AppInjector {

  private static void registerFragmentInjector(Activity activity) {

    // Only activities implementing HasSupportFragmentInjector receive member injection here.
    if (activity instanceof dagger.android.support.HasSupportFragmentInjector) {
      AndroidInjection.inject(activity);
    }

    // The true passed with these callbacks makes them recursive, so fragments in child fragment
    // managers are injected too, not only the activity's top-level fragments.
    if (activity instanceof FragmentActivity) {
      ((FragmentActivity) activity).getSupportFragmentManager()
          .registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle savedInstanceState) {

              if (f instanceof InjectableFragment) {
                // onFragmentCreated runs after the fragment's own onCreate has returned, so
                // injected fields are not yet set inside Fragment.onCreate.
                AndroidSupportInjection.inject(f);
              }
            }
          }, true);
    }
  }

  public static void inject(CalmefenApp newsApplication) {

    AppComponent.AppComponentBuilder appComponentBuilder = DaggerAppComponent.builder();
    appComponentBuilder.bindApplication(newsApplication);
    AppComponent appComponent = appComponentBuilder.build();
    appComponent.inject(newsApplication);


    newsApplication.registerActivityLifecycleCallbacks(
        new Application.ActivityLifecycleCallbacks() {

          @Override public void onActivityCreated(@NotNull Activity activity, Bundle savedInstanceState) {
            registerFragmentInjector(activity);
          }

          @Override public void onActivityDestroyed(@NotNull Activity activity) {

          }

          @Override public void onActivityPaused(@NotNull Activity activity) {

          }

          @Override public void onActivityResumed(@NotNull Activity activity) {

          }

          @Override public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {

          }

          @Override public void onActivityStarted(@NotNull Activity activity) {

          }

          @Override public void onActivityStopped(@NotNull Activity activity) {

          }
        });
  }
}
