package com.calmefen.binding;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.calmefen.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

  private final Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

  private static TextView textView(View root, String text) {
    ArrayList<View> found = new ArrayList<>();
    root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
    assertEquals(1, found.size());
    return (TextView) found.get(0);
  }

  @Test
  public void activityNewsShowsItsMessageInsteadOfTheList() {
    ActivityNewsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.activity_news, null, false);
    binding.setMessage("nothing here");
    binding.setShowMessage(true);
    binding.executePendingBindings();

    assertEquals(View.VISIBLE, textView(binding.getRoot(), "nothing here").getVisibility());
    assertEquals(View.GONE, binding.mainLayout.getVisibility());
  }
}
