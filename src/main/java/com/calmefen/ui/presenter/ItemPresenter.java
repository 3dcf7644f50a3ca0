/*
 * Callback receiving the ItemModel of a clicked list entry.
 */
package com.calmefen.ui.presenter;

import com.calmefen.data.source.model.ItemModel;

public interface ItemPresenter {

  void onItemClick(ItemModel item);
}
