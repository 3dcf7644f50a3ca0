/*
 * Lazily builds one shared Retrofit for the news server. It uses HttpClientProvider's client,
 * RxJava2 call adapters, a scalars converter and a lenient Gson converter.
 */
package com.calmefen.data.api;

import com.calmefen.service.repository.HttpClientProvider;
import com.calmefen.service.repository.NewsService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one Retrofit instance the screens use, set up like NetworkModule's.
 */
public class ApiClient {

  private static Retrofit retrofit;

  /**
   * Synchronized so that two threads making the first call at once cannot each build a client.
   */
  public static synchronized Retrofit getClient() {
    if (retrofit == null) {
      Gson gson = new GsonBuilder().setLenient().create();
      // Scalars is registered before Gson because Retrofit asks converters in order and Gson
      // accepts any type; otherwise String bodies would go through Gson.
      retrofit = new Retrofit.Builder()
          .client(new HttpClientProvider().getClient())
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
          .addConverterFactory(ScalarsConverterFactory.create())
          .addConverterFactory(GsonConverterFactory.create(gson))
          .baseUrl(NewsService.BASE_URL)
          .build();
    }
    return retrofit;
  }
}
