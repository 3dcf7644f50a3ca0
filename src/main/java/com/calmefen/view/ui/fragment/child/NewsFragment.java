/*
 * Shows one news list whose source is fixed by the "news_type" argument stored by newInstance:
 * "top", "latest", or "cat" together with "catID". onActivityCreated binds newsList to the
 * recycler view, adds an endless-scroll listener and calls setupRefresh, whose automatic refresh
 * reaches onRefresh. That sets the refreshing flag and calls loadNewsPage(1), which dispatches to
 * loadTopNews, loadLatestNews or loadCategoryNews. Those three share one reply rule: a non-empty
 * reply replaces newsList while refreshing is set and is appended otherwise, and every reply
 * clears the flag. Banner and item clicks start other activities.
 */
package com.calmefen.view.ui.fragment.child;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.calmefen.R;
import com.calmefen.binding.ListBindingBase;
import com.calmefen.callback.listener.BannerClickHandler;
import com.calmefen.callback.listener.NewsItemListener;
import com.calmefen.pagination.EndlessScrollListener;
import com.calmefen.data.api.ApiClient;
import com.calmefen.data.model.banner.Banner;
import com.calmefen.data.model.news.NewsItem;
import com.calmefen.data.model.news.NewsResponse;
import com.calmefen.data.model.user.UserInfo;
import com.calmefen.di.InjectableFragment;
import com.calmefen.pref.PrefStore;
import com.calmefen.service.repository.NewsService;
import com.calmefen.util.ScreenTracker;
import com.calmefen.view.adapter.NewsAdapter;
import com.calmefen.view.ui.NewsDetailsActivity;
import com.calmefen.viewmodel.NewsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFragment extends Fragment implements InjectableFragment, NewsItemListener, OnRefreshListener, BannerClickHandler {
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private ListBindingBase binding;
    private NewsAdapter adapter;
    /**
     * Items shown by the recycler view; passed to the adapter once and changed in place by the
     * loaders' callbacks, which notify the adapter after each change.
     */
    private List<NewsItem> newsList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * True from onRefresh until the next reply of any loader; selects replacing over appending.
     */
    private Boolean refreshing;

    @SuppressLint("UseRequireInsteadOfGet")
    private void loadNewsPage(int page) {
        // A missing type makes requireNonNull throw; a type other than the three matches no case
        // and loads nothing.
        switch (Objects.requireNonNull(getArguments().getString("news_type"))) {
            case "top":
                // Top news has no pages, so load-more is turned off and the page number is
                // ignored.
                binding.refreshLayout.setEnableLoadMore(false);
                try {
                    loadTopNews(getContext());
                } catch (Exception e) {
                    // If the loader throws before sending, no callback would end the refresh
                    // animation, so it is ended here.
                    binding.refreshLayout.finishRefresh(true);
                }
                break;

            case "latest":
                try {
                    loadLatestNews(getContext(), page);
                } catch (Exception e) {
                    binding.refreshLayout.finishRefresh(true);
                }
                break;

            case "cat":
                try {
                    // catID is read again from the arguments on each call; for types other than
                    // "cat" it is stored but not read.
                    loadCategoryNews(getContext(), getArguments().getInt("catID"), page);
                } catch (Exception e) {
                    binding.refreshLayout.finishRefresh(true);
                }
                break;
        }
    }

    private void setupRefresh() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableRefresh(true);
        // The listener is set before autoRefresh so the automatic refresh reaches onRefresh and
        // loads page 1 on first display.
        binding.refreshLayout.autoRefresh();
    }

    @NotNull
    public static NewsFragment newInstance(String newsType, int catId) {
        NewsFragment f = new NewsFragment();
        // argument bundle
        Bundle b = new Bundle();
        b.putString("news_type", newsType);
        b.putInt("catID", catId);
        f.setArguments(b);
        return f;
    }

    private void loadCategoryNews(Context context, int categoryId, int page) {
        // The message is hidden before the request, so a reply with items is not covered by an
        // older notice.
        binding.setShowMessage(false);
        String token = new PrefStore(context, "PREF_FILE").getToken();
        UserInfo user = new PrefStore(context, "PREF_FILE").getUserInfo();

        // Category and page are sent as strings; category 4 on page 3 gives "4" and "3".
        ApiClient
                .getClient()
                .create(NewsService.class)
                .getCategoryNews(
                        token,
                        user.getUserId(),
                        String.valueOf(categoryId),
                        String.valueOf(page)
                )
                .enqueue(new Callback<NewsResponse>() {
                    @Override
                    public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                        binding.refreshLayout.finishRefresh(true);
                        if (response.body() != null && response.body().getData().size() > 0) {
                            if (refreshing) {
                                newsList.clear();
                                newsList.addAll(response.body().getData());
                                refreshing = false;
                            } else
                                newsList.addAll(response.body().getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty reply ends a refresh too, so the next page is appended.
                            refreshing = false;
                            // The notice needs an empty list, so an empty later page keeps the
                            // items already shown.
                            if (newsList.size() <= 0) {
                                binding.setShowMessage(true);
                                binding.setMessage(context.getString(R.string.no_data_found));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsResponse> call, Throwable t) {
                        binding.refreshLayout.finishRefresh(true);
                        refreshing = false;
                        // A failure shows the connection message only when nothing is on screen;
                        // loaded items stay visible.
                        if (newsList.size() <= 0) {
                            binding.setShowMessage(true);
                            binding.setMessage(context.getString(R.string.has_internet));
                        }
                    }
                });
    }

    private void loadLatestNews(Context context, int page) {
        // Same flow as loadCategoryNews without a category; the page comes from onRefresh (1) or
        // from the scroll listener.
        binding.setShowMessage(false);
        String token = new PrefStore(context, "PREF_FILE").getToken();
        UserInfo user = new PrefStore(context, "PREF_FILE").getUserInfo();

        ApiClient
                .getClient()
                .create(NewsService.class)
                .getLatestNews(
                        token,
                        user.getUserId(),
                        String.valueOf(page)
                )
                .enqueue(new Callback<NewsResponse>() {
                    @Override
                    public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                        binding.refreshLayout.finishRefresh(true);
                        if (response.body() != null && response.body().getData().size() > 0) {
                            if (refreshing) {
                                newsList.clear();
                                newsList.addAll(response.body().getData());
                                refreshing = false;
                            } else
                                newsList.addAll(response.body().getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            refreshing = false;
                            if (newsList.size() <= 0) {
                                binding.setShowMessage(true);
                                binding.setMessage(context.getString(R.string.no_data_found));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsResponse> call, Throwable t) {
                        binding.refreshLayout.finishRefresh(true);
                        refreshing = false;
                        if (newsList.size() <= 0) {
                            binding.setShowMessage(true);
                            binding.setMessage(context.getString(R.string.has_internet));
                        }
                    }
                });
    }


    /**
     * Only a refresh reaches this loader, because the scroll listener skips "top" and load-more is
     * off, so each call follows onRefresh and its non-empty reply replaces the list.
     */
    private void loadTopNews(Context context) {

        binding.setShowMessage(false);

        // Token and user id are read from the "PREF_FILE" preferences on each request.
        String token = new PrefStore(context, "PREF_FILE").getToken();
        UserInfo user = new PrefStore(context, "PREF_FILE").getUserInfo();

        ApiClient
                .getClient()
                .create(NewsService.class)
                .getTopNews(
                        token,
                        user.getUserId()
                )
                .enqueue(new Callback<NewsResponse>() {
                    @Override
                    public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                        binding.refreshLayout.finishRefresh(true);
                        if (response.body() != null && response.body().getData().size() > 0) {
                            if (refreshing) {
                                newsList.clear();
                                newsList.addAll(response.body().getData());
                                refreshing = false;
                            } else
                                newsList.addAll(response.body().getData());
                            adapter.notifyDataSetChanged();
                        } else {
                            refreshing = false;
                            if (newsList.size() <= 0) {
                                binding.setShowMessage(true);
                                binding.setMessage(context.getString(R.string.no_data_found));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<NewsResponse> call, Throwable t) {
                        binding.refreshLayout.finishRefresh(true);
                        refreshing = false;
                        if (newsList.size() <= 0) {
                            binding.setShowMessage(true);
                            binding.setMessage(context.getString(R.string.has_internet));
                        }
                    }
                });
    }

    private void handleBanner(Banner data) {
        // NONE opens nothing; the others open the link in the app that handles it, VIDEO and LIVE
        // as a video stream.
        switch (data.getType()) {
            case NONE:
                break;
            case WEBPAGE:
            case YOUTUBE:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getLink())));
                break;
            case VIDEO:
            case LIVE:
                startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(data.getLink()), "video/*"));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireNonNull throws when no activity is attached; the screen is logged as
        // "NewsFragment".
        new ScreenTracker().trackScreen(Objects.requireNonNull(getActivity()), "NewsFragment");
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept for the callbacks, which update the refresh layout and the message
        // through it.
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        NewsViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(NewsViewModel.class);
        adapter = new NewsAdapter(this, getActivity());
        binding.recyclerView.setAdapter(adapter);
        adapter.setDataList(newsList);
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The type is read from the arguments on each scroll; "top" is skipped so its
                // single list is never appended to.
                if (!getArguments().getString("news_type").equals("top"))
                    loadNewsPage(page);
            }
        });

        setupRefresh();
    }

    //BannerClickHandler
    @Override
    public void onBannerClicked(Banner banner) {
        // Delegates to handleBanner, which picks the intent by banner type.
        handleBanner(banner);
    }

    @Override
    public void onNewsItemClick(@NotNull NewsItem newsItem) {
        Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
        // The item travels under the key "news" to the details screen.
        intent.putExtra("news", newsItem);
        startActivity(intent);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The flag is set before the request so the page-1 reply replaces the list instead of
        // extending it.
        refreshing = true;
        loadNewsPage(1);
    }
}
