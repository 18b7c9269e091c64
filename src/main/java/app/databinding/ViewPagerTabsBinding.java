/*
 * Exposes a view pager, its container and a tab layout from one inflated layout, plus a pager
 * adapter variable. Setting the adapter through setPagerAdapter is what reaches the view pager;
 * mPagerAdapter holds the last value set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.pelvanix.bkwhomeenergy.internal.util.customview.NonSwipableViewpager;
import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerTabsBinding extends ViewDataBinding {
  @NonNull
  public final NonSwipableViewpager viewPager;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Written by setPagerAdapter and read by executeBindings when the adapter is pushed to the
   * pager.
   */
  public PagerAdapter mPagerAdapter;

  public ViewPagerTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NonSwipableViewpager viewPager, ConstraintLayout container, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.container = container;
    this.tabLayout = tabLayout;
  }

  public abstract void setPagerAdapter(@Nullable PagerAdapter pagerAdapter);
}
