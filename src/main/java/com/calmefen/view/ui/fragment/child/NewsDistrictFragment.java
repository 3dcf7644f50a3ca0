/*
 * Shows paged news for one district picked from a spinner. onActivityCreated binds newsList to the
 * recycler view, adds an endless-scroll listener that fetches further pages for the current
 * categoryId, and starts loadDistricts. A non-empty district reply fills the spinner through
 * setupSpinner. Picking a district stores its id, empties the list and starts the refresh layout's
 * automatic refresh, whose onRefresh sets the refreshing flag and fetches page 1. Each news reply
 * then replaces newsList when that flag is set and is appended otherwise, and the adapter is
 * notified after each change.
 */
package com.calmefen.view.ui.fragment.child;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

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
import com.calmefen.binding.DistrictFragmentBinding;
import com.calmefen.callback.listener.NewsItemListener;
import com.calmefen.pagination.EndlessScrollListener;
import com.calmefen.data.api.ApiClient;
import com.calmefen.data.model.district.District;
import com.calmefen.data.model.district.DistrictResponse;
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

public class NewsDistrictFragment extends Fragment implements InjectableFragment, NewsItemListener, OnRefreshListener, AdapterView.OnItemSelectedListener {
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private DistrictFragmentBinding binding;
    private NewsAdapter adapter;
    /**
     * Items shown by the recycler view; handed to the adapter once in onActivityCreated, then
     * changed in place by the callbacks, which notify the adapter afterwards.
     */
    private List<NewsItem> newsList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    /**
     * Set by onRefresh and cleared by every news reply; decides whether the next non-empty reply
     * replaces or extends newsList.
     */
    private Boolean refreshing;
    /**
     * Id of the selected district, sent as the category of each news request; it stays 0 until a
     * spinner item is selected.
     */
    private int categoryId = 0;

    @NotNull
    public static NewsDistrictFragment newInstance() {
        return new NewsDistrictFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requireNonNull throws if the fragment has no activity yet; the screen is logged under
        // the name "DistrictNewsFragment".
        new ScreenTracker().trackScreen(Objects.requireNonNull(getActivity()), "DistrictNewsFragment");
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because every network callback writes the message flags
        // and the refresh layout through it.
        binding = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_district, container, false);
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
        // The listener supplies the page number; each further page is requested for whatever
        // district categoryId holds at that moment.
        binding.recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                try {
                    loadNews(getContext(), categoryId, page);
                } catch (Exception e) {
                }
            }

        });

        try {
            // Districts are requested once per created view; no news is requested until a district
            // is selected.
            loadDistricts(getContext());
        } catch (Exception e) {
        }

        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableRefresh(true);

    }

    /**
     * Districts in spinner order, so a spinner position indexes this list directly.
     */
    private List<District> districts = new ArrayList<>();

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshing = true;
        try {
            loadNews(getContext(), categoryId, 1);
        } catch (Exception e) {
            // Ends the refresh animation when loadNews throws before a request is sent, since no
            // callback would end it then.
            binding.refreshLayout.finishRefresh(true);
        }
    }

    @Override
    public void onNewsItemClick(@NotNull NewsItem newsItem) {
        Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
        // putExtra stores the item under the key "news" for the details screen.
        intent.putExtra("news", newsItem);
        startActivity(intent);
    }

    private void loadDistricts(Context context) {

        // Token and user info come from the "PREF_FILE" preferences and go with every request.
        String token = new PrefStore(context, "PREF_FILE").getToken();
        UserInfo user = new PrefStore(context, "PREF_FILE").getUserInfo();

        ApiClient
                .getClient()
                .create(NewsService.class)
                .getDistricts(token, user.getUserId())
                .enqueue(new Callback<DistrictResponse>() {
                    @Override
                    public void onResponse(Call<DistrictResponse> call, Response<DistrictResponse> response) {

                        if (response.body() != null && response.body().getData().size() > 0) {
                            // The list is refilled, so a rebuilt view's second call does not add
                            // its entries to the earlier ones.
                            districts.clear();
                            districts.addAll(response.body().getData());
                            setupSpinner();
                        }
                    }

                    @Override
                    public void onFailure(Call<DistrictResponse> call, Throwable t) {
                        // An empty district reply changes nothing on screen; only a failed call
                        // shows the connection message.
                        binding.setShowMessage(true);
                        binding.setMessage(context.getString(R.string.has_internet));
                    }
                });
    }

    private void loadNews(Context context, int categoryId, int page) {
        // The message is hidden before each request, so a reply that brings items shows them
        // without an older notice over the list.
        binding.setShowMessage(false);
        String token = new PrefStore(context, "PREF_FILE").getToken();
        UserInfo user = new PrefStore(context, "PREF_FILE").getUserInfo();

        // The district id and page are sent as strings; district 7 on page 2 gives "7" and "2".
        ApiClient
                .getClient()
                .create(NewsService.class)
                .getDistrictNews(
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
                            // A refresh response replaces the list and any other response is
                            // appended. Every response clears the flag, so after an empty or
                            // failed refresh the next page is appended.
                            if (refreshing) {
                                newsList.clear();
                                newsList.addAll(response.body().getData());
                                refreshing = false;
                            } else
                                newsList.addAll(response.body().getData());
                            adapter.notifyDataSetChanged();

                        } else {
                            refreshing = false;
                            // A notice appears only when nothing is shown yet, so an empty later
                            // page keeps the items already loaded.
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

    private void setupSpinner() {
        binding.districtSpinner.setVisibility(View.VISIBLE);

        // Names are added in the same order as districts, which onItemSelected relies on when it
        // maps a position back to an id.
        List<String> districtNames = new ArrayList<>();

        for (int j = 0; j < districts.size(); j++) {
            districtNames.add(districts.get(j).getName());
        }

        String[] distArray = districtNames.toArray(new String[0]);

        // This local ArrayAdapter feeds only the spinner; the news adapter field is a different
        // object.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(Objects.requireNonNull(getActivity()), android.R.layout.simple_spinner_item, distArray);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.districtSpinner.setAdapter(adapter);

        // Android reports the spinner's initial selection as well, so the first district's news
        // loads without a tap.
        binding.districtSpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (position >= 0) {
            categoryId = districts.get(position).getId();

            // Clearing before the refresh hides the previous district's items at once and lets an
            // empty result show the no-data notice, since that notice needs an empty list.
            if (newsList.size() > 0) {
                newsList.clear();
                adapter.notifyDataSetChanged();
            }

            // The automatic refresh runs through onRefresh, which sets refreshing and asks for
            // page 1 of the new district.
            binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
