/*
 * Retrofit turns each method into a GET against BASE_URL and sends every argument as a query
 * parameter. Each call is returned unstarted as a Call.
 */
package com.calmefen.service.repository;

import com.calmefen.data.model.district.DistrictResponse;
import com.calmefen.data.model.news.NewsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The news server's calls. Every call carries the stored token and user id.
 */
public interface NewsService {

  /** The news server on this machine; the system property news.server points elsewhere. */
  String BASE_URL = System.getProperty("news.server", "http://localhost:8089/");

  /**
   * Page numbers are passed as strings, and Retrofit leaves a null query argument out of the URL.
   */
  @GET("news/latest")
  Call<NewsResponse> getLatestNews(@Query("token") String token, @Query("user_id") String userId, @Query("page") String page);

  /**
   * The only news call without a page.
   */
  @GET("news/top")
  Call<NewsResponse> getTopNews(@Query("token") String token, @Query("user_id") String userId);

  /**
   * catId is the Category id, passed as a string.
   */
  @GET("news/category")
  Call<NewsResponse> getCategoryNews(@Query("token") String token, @Query("user_id") String userId, @Query("cat_id") String catId, @Query("page") String page);

  @GET("news/district")
  Call<NewsResponse> getDistrictNews(@Query("token") String token, @Query("user_id") String userId, @Query("cat_id") String catId, @Query("page") String page);

  @GET("districts")
  Call<DistrictResponse> getDistricts(@Query("token") String token, @Query("user_id") String userId);
}
