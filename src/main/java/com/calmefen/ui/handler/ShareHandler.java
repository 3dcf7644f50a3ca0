/*
 * Callback for share icons that receives the Article and the IconType that was tapped.
 */
package com.calmefen.ui.handler;

import com.calmefen.data.model.article.Article;
import com.calmefen.util.IconType;

public interface ShareHandler {

  void onShareClick(Article article, IconType iconType);
}
