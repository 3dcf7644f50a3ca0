/*
 * Provides the app-wide Retrofit NewsService and the ViewModelProvider.Factory, each built once
 * because both are singletons. Listing ViewModelSubcomponent in the module annotation is what lets
 * Dagger hand provideViewModelFactory a builder for it.
 */
package com.calmefen.di;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.calmefen.service.repository.HttpClientProvider;
import com.calmefen.service.repository.NewsService;
import com.calmefen.viewmodel.ViewModelFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@Module(subcomponents = ViewModelSubcomponent.class) class NetworkModule {



  @Provides @Singleton NewsService provideApiService() {
    // The gson builder
    GsonBuilder gsonBuilder = new GsonBuilder();
    // Lenient mode lets Gson accept JSON that strict parsing would reject.
    gsonBuilder.setLenient();

    Gson gson = gsonBuilder.create();


    // Create the REST adapter which points to the API endpoint.
    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
    retrofitBuilder.client(new HttpClientProvider().getClient());
    retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    // Retrofit tries converters in the order they were added. Scalars takes String and primitive
    // bodies, and Gson, which accepts any type, must stay last or it would take those bodies too.
    retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
    retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
    retrofitBuilder.baseUrl(NewsService.BASE_URL);

    // Create an instance of the API interface.
    return retrofitBuilder.build().create(NewsService.class);
  }

  @Provides @Singleton ViewModelProvider.Factory provideViewModelFactory(ViewModelSubcomponent.Builder viewModelSubComponent) {
    // One subcomponent is built here and shared by the single factory for the app's lifetime.
    return new ViewModelFactory(viewModelSubComponent.build());
  }
}
