/*
 * Inflates one card_item binding per holder. On bind, it gives the binding the item at that
 * position and the shared click listener.
 */
package com.calmefen.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calmefen.R;
import com.calmefen.binding.CardItemBinding;
import com.calmefen.callback.listener.NewsItemListener;
import com.calmefen.data.model.news.NewsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One card per news item. It shows the caller's own list, so the caller edits that list and then
 * calls notifyDataSetChanged.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

  private final NewsItemListener listener;
  private final Context context;
  /**
   * Starts empty, so getItemCount is 0 before any data arrives. A null list passed in would make
   * getItemCount throw.
   */
  private List<NewsItem> dataList = new ArrayList<>();

  public NewsAdapter(NewsItemListener listener, Context context) {
    this.listener = listener;
    this.context = context;
  }

  /**
   * Keeps the reference rather than a copy, then redraws every row.
   */
  public void setDataList(List<NewsItem> dataList) {
    this.dataList = dataList;
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the view itself.
    CardItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_item, parent, false);
    return new ViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    holder.binding.setItem(dataList.get(position));
    holder.binding.setViewModel(listener);
    // Applies the new item now rather than on the next frame, so a recycled card never briefly
    // shows its old item.
    holder.binding.executePendingBindings();
  }

  @Override
  public int getItemCount() {
    return dataList.size();
  }

  static class ViewHolder extends RecyclerView.ViewHolder {

    final CardItemBinding binding;

    ViewHolder(CardItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}
