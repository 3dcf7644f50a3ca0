package com.calmefen.di;

import android.app.Application;

import com.calmefen.CalmefenApp;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

/**
 * Singleton graph over the Android injection, network, view model and injector binding modules. The Application is
 * handed to the builder through bindApplication.
 */
@Singleton @Component(modules = {
        AndroidInjectionModule.class,
        NetworkModule.class,
        ViewModelModule.class,
        BindingModule.class
})
public interface AppComponent {

  @Component.Builder interface AppComponentBuilder {
    @BindsInstance AppComponentBuilder bindApplication(Application application);
    AppComponent build();
  }

  void inject(CalmefenApp app);
}
