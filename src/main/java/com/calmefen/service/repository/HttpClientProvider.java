/*
 * Each call builds a new OkHttpClient, and a connect or read that waits more than 30 seconds fails
 * the call.
 */
package com.calmefen.service.repository;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Builds the HTTP client the Retrofit instances use.
 */
public class HttpClientProvider {

  public OkHttpClient getClient() {
    return new OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build();
  }
}
