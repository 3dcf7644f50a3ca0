/*
 * Adds no behaviour to AppCompatTextView and only passes each constructor through.
 */
package com.calmefen.util.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Icon text view; the app ships no icon font, so it shows its text in the default typeface.
 */
public class FontAwesome extends AppCompatTextView {

  public FontAwesome(Context context) {
    super(context);
  }

  /**
   * Layout inflation uses this two-argument form, so the view can appear in XML.
   */
  public FontAwesome(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FontAwesome(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
