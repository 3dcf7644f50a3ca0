/*
 * Callback receiving the Category of a clicked switch row.
 */
package com.calmefen.ui.listener;

import com.calmefen.data.model.Category;

public interface SwitchItemViewModel {

  void onItemClick(Category item);
}
