/*
 * Holds static binding adapters for Glide image loading, date formatting and HTML text. The
 * instance itself is empty and built by Dagger.
 */
package com.calmefen.viewmodel;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.calmefen.util.ImageType;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

public class MainViewModel extends ViewModel {

  @Inject public MainViewModel() {
  }

  /**
   * Binding adapter: loads url into the view; a null url clears it. The bindings pass an id of
   * the image's owner (an item id, a placeholder or icon number) that becomes part of the cache key.
   */
  public static void loadImage(ImageView view, ImageType imageType, String url, int id) {
    // Two different ids for one url give two cache entries, so an id of 0 and an id of 5 never
    // share a cached image.
    Glide.with(view).load(url).signature(new ObjectKey(id)).into(view);
  }

  /**
   * Binding adapter: a "yyyy-MM-dd HH:mm:ss" date is shown in the default medium format, any
   * other text as it is.
   */
  public static void setDate(TextView view, String date) {
    String text = date;
    if (date != null) {
      try {
        // A new SimpleDateFormat is made per call because it is not thread-safe, and the output
        // follows the device locale. Text such as yesterday fails to parse and stays as given.
        text = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
            .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date));
      } catch (ParseException e) {
        // Not in the server's format: shown as it is.
      }
    }
    view.setText(text);
  }

  /**
   * Binding adapter: shows text as HTML; null clears the view.
   */
  public static void bindText(TextView view, String text) {
    view.setText(text == null ? null : Html.fromHtml(text));
  }
}
