/*
 * Sets up the main layout and a ViewPager whose pages come from CategoryProvider, then links the
 * TabLayout to that pager. It also serves the Dagger fragment injector so its fragments can be
 * injected.
 */
package com.calmefen.view.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calmefen.R;
import com.calmefen.binding.MainActivityBinding;
import com.calmefen.category.CategoryProvider;
import com.calmefen.data.model.Category;
import com.calmefen.view.ui.fragment.child.NewsDistrictFragment;
import com.calmefen.view.ui.fragment.child.NewsFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.List;

import javax.inject.Inject;

/**
 * The launcher: one news tab per category, then the district news tab.
 */
public class MainActivity extends AppCompatActivity implements HasSupportFragmentInjector {

  @Inject
  DispatchingAndroidInjector<Fragment> fragmentInjector;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    MainActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    setSupportActionBar(binding.toolbar);
    // Read once, and the adapter keeps this same list for getItem, getCount and getPageTitle.
    List<Category> categories = new CategoryProvider().getCategories();
    binding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
      @NonNull
      @Override
      public Fragment getItem(int position) {
        // Positions below the category count map to that Category's type and id. The one extra
        // position is the district tab.
        if (position < categories.size()) {
          return NewsFragment.newInstance(categories.get(position).getType(), categories.get(position).getId());
        }
        return NewsDistrictFragment.newInstance();
      }

      @Override
      public int getCount() {
        // Returns one page more than there are categories. With 3 categories the count is 4, and
        // position 3 is the district page.
        return categories.size() + 1;
      }

      @Override
      public CharSequence getPageTitle(int position) {
        return position < categories.size() ? categories.get(position).getName() : getString(R.string.district_news);
      }
    });
    // Called after setAdapter, so the tabs are built from getPageTitle.
    binding.tabLayout.setupWithViewPager(binding.viewpager);
  }

  @Override
  public AndroidInjector<Fragment> supportFragmentInjector() {
    return fragmentInjector;
  }
}
