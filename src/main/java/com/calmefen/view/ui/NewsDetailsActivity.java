/*
 * Reads a NewsItem from the launching Intent and binds it to the article_detail layout with a
 * back-arrow toolbar. The activity is also the share handler the binding calls, and onShareClick
 * builds a view or send Intent for each icon.
 */
package com.calmefen.view.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.calmefen.R;
import com.calmefen.binding.ArticleDetailBinding;
import com.calmefen.data.model.article.Article;
import com.calmefen.data.model.news.NewsItem;
import com.calmefen.ui.handler.ShareHandler;
import com.calmefen.util.IconType;
import com.calmefen.util.ImageType;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.Objects;

import javax.inject.Inject;

/**
 * Shows the news item handed over as the "news" extra, with its share bar.
 */
public class NewsDetailsActivity extends AppCompatActivity implements HasSupportFragmentInjector, ShareHandler {

  @Inject
  DispatchingAndroidInjector<Fragment> fragmentInjector;
  private NewsItem news;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ArticleDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.article_detail);
    setSupportActionBar(binding.toolbar);
    // Throws at once if no action bar exists, since the two later calls reuse it without a check.
    Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    // The arrow runs the same back handling as the system Back button.
    binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
    getSupportActionBar().setTitle("Back");

    // The extra must hold a NewsItem. When it is missing, news is null and the next lines throw;
    // another Serializable type throws ClassCastException.
    news = (NewsItem) getIntent().getSerializableExtra("news");
    binding.setArticle(news);
    binding.setTitle(news.getTitle());
    binding.setShowFooter(true);
    binding.setImageType(ImageType.BANNER);
    binding.setHandler(this);
  }

  @Override
  public AndroidInjector<Fragment> supportFragmentInjector() {
    return fragmentInjector;
  }

  /**
   * Facebook, Twitter and LinkedIn open the network's share page for the article's link; MORE
   * offers every app that takes plain text.
   */
  @Override
  public void onShareClick(Article article, IconType iconType) {
    // Uri.encode percent-escapes the link, so a space becomes %20 and the link fits inside the
    // share URL's query.
    String link = Uri.encode(article.getLink());
    // A null iconType makes this switch throw NullPointerException.
    switch (iconType) {
      case FACEBOOK:
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/sharer/sharer.php?u=" + link)));
        break;
      case TWITTER:
        // The tweet text is the encoded title of the shown item, followed by the link as url.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(news.getTitle()) + "&url=" + link)));
        break;
      case LINKEDIN:
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.linkedin.com/sharing/share-offsite/?url=" + link)));
        break;
      case MORE:
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, news.getTitle());
        // The shared text is the title, a newline, then the raw link, left unencoded because it is
        // not inside a URL.
        send.putExtra(Intent.EXTRA_TEXT, news.getTitle() + "\n" + article.getLink());
        startActivity(Intent.createChooser(send, news.getTitle()));
        break;
    }
  }
}
