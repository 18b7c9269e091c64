/*
 * Exposes the main screen's toolbar, pager, bottom navigation and partner logo views, plus a slot
 * for the screen's view model. The subclass fills the view fields once in its constructor. The
 * view model is held separately and can be swapped at any time through the getter and setter pair.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.main.MainViewModel;

import com.pelvanix.bkwhomeenergy.internal.util.customview.NonSwipableViewpager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class AbstractMainBinding extends ViewDataBinding {

  /**
   * Stays null until setViewModel is called; in this class only the getter reads it.
   */
  protected MainViewModel mViewModel;
  public final BottomNavigationView bottomNavigation;
  public final AppCompatImageView iconFirst;
  public final AppCompatImageView iconSecond;
  public final LinearLayout rootPartnerLogo;
  public final Toolbar toolbar;
  public final NonSwipableViewpager viewPager;

  /**
   * imgFirstPartner and imgSecondPartner are exposed as iconFirst and iconSecond, and
   * viewPagerMain as viewPager.
   */
  public AbstractMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigation, AppCompatImageView imgFirstPartner,
      AppCompatImageView imgSecondPartner, LinearLayout rootMain, LinearLayout rootPartnerLogo,
      Toolbar toolbar, NonSwipableViewpager viewPagerMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigation = bottomNavigation;
    this.iconFirst = imgFirstPartner;
    this.iconSecond = imgSecondPartner;
    this.rootPartnerLogo = rootPartnerLogo;
    this.toolbar = toolbar;
    this.viewPager = viewPagerMain;
  }

  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Only stores the reference; it neither marks bindings dirty nor requests a rebind, so no view
   * is refreshed by this call.
   */
  public void setViewModel(MainViewModel viewModel) {
    mViewModel = viewModel;
  }
}
