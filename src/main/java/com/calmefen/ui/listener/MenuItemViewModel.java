/*
 * Callback receiving the MenuItem of a clicked menu entry.
 */
package com.calmefen.ui.listener;

import com.calmefen.model.data.menu.MenuItem;

public interface MenuItemViewModel {

  void onItemClick(MenuItem item);
}
