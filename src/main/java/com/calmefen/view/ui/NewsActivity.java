/*
 * Shows a scrolling list of news of one kind, chosen by the intent extras "news_type" ("latest",
 * "cat" or "top") and "news_cat". onCreate wires the list, endless-scroll paging and the network
 * receiver, then starts an automatic refresh. A pull-to-refresh sets reloadRequested and loads
 * page 1; scrolling loads further pages. Each reply either replaces or extends newsList and then
 * notifies the adapter. Network callbacks show or hide a banner, and after a loss with an empty
 * list a restore triggers a new refresh. Tapping an item opens NewsDetailsActivity.
 */
package com.calmefen.view.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.calmefen.R;
import com.calmefen.data.api.ApiClient;
import com.calmefen.data.model.news.NewsItem;
import com.calmefen.data.model.news.NewsResponse;
import com.calmefen.data.model.user.UserInfo;
import com.calmefen.binding.ActivityNewsBinding;
import com.calmefen.di.macaroni.AdLoader;
import com.calmefen.di.macaroni.AdPosition;
import com.calmefen.network.ConnectivityReceiver;
import com.calmefen.network.NetworkStateListener;
import com.calmefen.pagination.EndlessScrollListener;
import com.calmefen.pref.PrefStore;
import com.calmefen.service.repository.NewsService;
import com.calmefen.callback.listener.NewsItemListener;
import com.calmefen.util.ScreenTracker;
import com.calmefen.view.adapter.NewsAdapter;
import com.calmefen.viewmodel.NewsViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsActivity extends AppCompatActivity implements HasSupportFragmentInjector, NewsItemListener, OnRefreshListener, NetworkStateListener {

  @Inject
  ViewModelProvider.Factory viewModelFactory;
  @Inject
  DispatchingAndroidInjector<Fragment> fragmentInjector;
  /**
   * Added as a listener and registered in onResume, then removed and unregistered in onPause, so
   * callbacks arrive only while the activity is resumed.
   */
  private ConnectivityReceiver networkReceiver;
  /**
   * True from onRefresh until the next reply arrives; it decides whether the next non-empty reply
   * replaces newsList or extends it.
   */
  private Boolean reloadRequested;
  /**
   * Read from the "news_type" extra; loadNews sends a request only for "latest", "cat" or "top".
   */
  private String newsType;
  /**
   * Category id sent with "cat" requests; it is 0 when the extra is absent.
   */
  private int newsCat;
  private NewsAdapter adapter;
  /**
   * Rows given to the adapter; the callbacks check whether it is empty to decide if an error or
   * empty message should cover the list.
   */
  private List<NewsItem> newsList = new ArrayList<>();
  private ActivityNewsBinding binding;
  private LinearLayoutManager layoutManager;
  /**
   * Starts at 0; showNoInternet sets it to 1, and nothing shown here sets it back.
   */
  private int networkState = 0;

  /**
   * Requests one page of a category. The token and user id are read from the "PREF_FILE"
   * preferences, and the category and page are sent as strings. The callback runs later, and every
   * branch ends the refresh spinner.
   */
  private void loadCategory(Context context, int cat, int page) {
    binding.setShowMessage(false);
    String token = new PrefStore(context, "PREF_FILE").getToken();
    UserInfo userInfo = new PrefStore(context, "PREF_FILE").getUserInfo();
    ApiClient.getClient().create(NewsService.class).getCategoryNews(token, userInfo.getUserId(), String.valueOf(cat), String.valueOf(page)).enqueue(
        new Callback<NewsResponse>() {
          @Override
          public void onFailure(Call<NewsResponse> call, Throwable t) {
            binding.refreshLayout.finishRefresh(true);
            reloadRequested = false;
            // The message is shown only when nothing is listed; with rows already shown, a failed
            // page leaves them in place silently.
            if (newsList.size() <= 0) {
              binding.setShowMessage(true);
              binding.setMessage(getString(R.string.has_internet));
            }
          }

          @Override
          public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
            binding.refreshLayout.finishRefresh(true);
            // A null body or empty data counts as no data. Example: a refresh returning 10 items
            // clears the list and adds 10; a next page returning 0 items keeps those 10 and shows
            // no message.
            if (response.body() != null && response.body().getData().size() > 0) {
              // A pending pull-to-refresh replaces the list. Any reply clears the flag, so a later
              // page after a failed or empty refresh is appended.
              if (reloadRequested) {
                newsList.clear();
                newsList.addAll(response.body().getData());
                reloadRequested = false;
              } else {
                newsList.addAll(response.body().getData());
              }
              adapter.notifyDataSetChanged();
            } else {
              reloadRequested = false;
              if (newsList.size() <= 0) {
                binding.setShowMessage(true);
                binding.setMessage(getString(R.string.no_data_found));
              }
            }
          }
        });
  }

  /**
   * Same flow as loadCategory, but for the latest news without a category.
   */
  private void loadLatest(Context context, int page) {
    binding.setShowMessage(false);
    String token = new PrefStore(context, "PREF_FILE").getToken();
    UserInfo userInfo = new PrefStore(context, "PREF_FILE").getUserInfo();
    ApiClient.getClient().create(NewsService.class).getLatestNews(token, userInfo.getUserId(), String.valueOf(page)).enqueue(
        new Callback<NewsResponse>() {
          @Override
          public void onFailure(Call<NewsResponse> call, Throwable t) {
            binding.refreshLayout.finishRefresh(true);
            reloadRequested = false;
            if (newsList.size() <= 0) {
              binding.setShowMessage(true);
              binding.setMessage(getString(R.string.has_internet));
            }
          }

          @Override
          public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
            binding.refreshLayout.finishRefresh(true);
            if (response.body() != null && response.body().getData().size() > 0) {
              if (reloadRequested) {
                newsList.clear();
                newsList.addAll(response.body().getData());
                reloadRequested = false;
              } else {
                newsList.addAll(response.body().getData());
              }
              adapter.notifyDataSetChanged();
            } else {
              reloadRequested = false;
              if (newsList.size() <= 0) {
                binding.setShowMessage(true);
                binding.setMessage(getString(R.string.no_data_found));
              }
            }
          }
        });
  }

  /**
   * Top news is fetched in a single request with no page number.
   */
  private void loadTopNews(Context context) {
    binding.setShowMessage(false);
    String token = new PrefStore(context, "PREF_FILE").getToken();
    UserInfo userInfo = new PrefStore(context, "PREF_FILE").getUserInfo();
    ApiClient.getClient().create(NewsService.class).getTopNews(token, userInfo.getUserId()).enqueue(
        new Callback<NewsResponse>() {
          @Override
          public void onFailure(Call<NewsResponse> call, Throwable t) {
            binding.refreshLayout.finishRefresh(true);
            reloadRequested = false;
            if (newsList.size() <= 0) {
              binding.setShowMessage(true);
              binding.setMessage(getString(R.string.has_internet));
            }
          }

          @Override
          public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
            binding.refreshLayout.finishRefresh(true);
            if (response.body() != null && response.body().getData().size() > 0) {
              if (reloadRequested) {
                newsList.clear();
                newsList.addAll(response.body().getData());
                reloadRequested = false;
              } else {
                newsList.addAll(response.body().getData());
              }
              adapter.notifyDataSetChanged();
            } else {
              reloadRequested = false;
              if (newsList.size() <= 0) {
                binding.setShowMessage(true);
                binding.setMessage(getString(R.string.no_data_found));
              }
            }
          }
        });
  }

  private void onBackClicked(View view) {
    onBackPressed();
  }

  // Picks the request matching the news type; a failed start just ends the refresh.
  private void loadNews(int page) {
    switch (newsType) {
      case "latest": {
        try {
          loadLatest(getApplicationContext(), page);
        } catch (Exception ignored) {
          binding.refreshLayout.finishRefresh(true);
        }
        break;
      }
      case "cat": {
        try {
          loadCategory(getApplicationContext(), newsCat, page);
        } catch (Exception ignored) {
          binding.refreshLayout.finishRefresh(true);
        }
        break;

      }
      case "top": {
        // Load-more is turned off for top news because it has only one page.
        binding.refreshLayout.setEnableLoadMore(false);
        try {
          loadTopNews(getApplicationContext());
        } catch (Exception ignored) {
          binding.refreshLayout.finishRefresh(true);
        }
        break;

      }
    }
  }

  private void startRefresh() {

    // The listener must be set before autoRefresh, so the refresh it starts reaches onRefresh and
    // loads page 1.
    binding.refreshLayout.setOnRefreshListener(this);
    binding.refreshLayout.setEnableRefresh(true);
    binding.refreshLayout.autoRefresh();

  }

  @Override
  public void onNetworkRestored() {
    binding.setShowNetworkStatus(false);
    // Reloads only if a loss was reported earlier and the list is still empty; a list that already
    // has rows is kept.
    if (networkState == 1 && newsList.size() <= 0) {
      binding.refreshLayout.autoRefresh();
    }
  }

  @Override
  public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // The flag is set before loading so that the reply replaces the list instead of extending it.
    reloadRequested = true;
    loadNews(1);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    NewsViewModel model = ViewModelProviders.of(this, viewModelFactory).get(NewsViewModel.class);
    // setLifecycleOwner lets LiveData-bound expressions in the layout update while the activity is
    // active.
    binding = DataBindingUtil.setContentView(this, R.layout.activity_news);
    binding.setLifecycleOwner(this);
    new ScreenTracker().trackScreen(this, "NewsActivity");
    // The light status bar flag exists only from API 23 (M).
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    setSupportActionBar(binding.toolbar);
    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);

    binding.toolbar.setNavigationOnClickListener(this::onBackClicked);
    getSupportActionBar().setTitle("Back");
    newsType = getIntent().getStringExtra("news_type");
    newsCat = getIntent().getIntExtra("news_cat", 0);
    adapter = new NewsAdapter(this, this);
    binding.newsRecyclerView.setAdapter(adapter);
    // Later, the callbacks change newsList and call notifyDataSetChanged; setDataList is not
    // called again.
    adapter.setDataList(newsList);
    layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    binding.newsRecyclerView.setLayoutManager(layoutManager);
    // The listener supplies the page number for loadNews; top news is skipped because it has no
    // further pages.
    binding.newsRecyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
      @Override
      public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
        if (!newsType.equals("top")) {
          loadNews(page);
        }
      }
    });
    networkReceiver = new ConnectivityReceiver();
    // Runs after the adapter and scroll listener are set up, because the refresh it starts fills
    // newsList and notifies the adapter.
    startRefresh();

    AdLoader adLoader = new AdLoader();
    // Loads a sticky banner ad into adContainer for the category ad position.
    adLoader
        .loadStickyAd(getApplicationContext(), binding.adContainer, binding.refreshLayout, com.google.android.gms.ads.AdSize.SMART_BANNER, AdPosition.STICKY_CATEGORY);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Stops network state callbacks to this activity while it is paused; onResume registers the
    // receiver again.
    networkReceiver.removeListener(this);
    getApplicationContext().unregisterReceiver(networkReceiver);
  }

  @Override
  protected void onResume() {
    super.onResume();
    networkReceiver.addListener(this);
    // Registered on the application context, the same context onPause unregisters from.
    getApplicationContext().registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
  }

  @Override
  public AndroidInjector<Fragment> supportFragmentInjector() {
    // Returns the injected dispatcher that Dagger uses to inject fragments attached to this
    // activity.
    return fragmentInjector;
  }

  @Override
  public void showNoInternet() {
    // Shows a red "no internet" banner and sets networkState to 1 so a later onNetworkRestored may
    // reload an empty list.
    binding.setNetworkMessage(getString(R.string.no_internet));
    binding.titleView.setBackgroundColor(getResources().getColor(R.color.red_mix));
    binding.setShowNetworkStatus(true);
    networkState = 1;
  }

  @Override
  public void onNewsItemClick(NewsItem newsItem) {
    // Passes the item as the "news" extra.
    Intent intent = new Intent(this, NewsDetailsActivity.class);
    intent.putExtra("news", newsItem);
    startActivity(intent);
  }
}
