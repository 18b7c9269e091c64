/*
 * Base for fragments that show pages in a pager with a tab strip, using the adapter that
 * subclasses supply. The adapter is bound when the view is created, and the tab strip is then
 * either linked to the pager or hidden, depending on the page count.
 */
package app.base;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import androidx.viewpager.widget.PagerAdapter;

import app.databinding.ViewPagerTabsBinding;
import app.extensions.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

public abstract class TabbedFragment<VM extends DatePickerViewModel> extends BaseFragment<VM, ViewPagerTabsBinding> {
    @Override
    public int getLayoutId() {
        return ch.bkw.homeenergy.R.layout.fragment_tabbed;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs onStopped only after the base class has torn the view down.
        onStopped();
    }

    /**
     * Called once to bind the pager and again to read the page count.
     */
    public abstract PagerAdapter pagerAdapter();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ((ViewPagerTabsBinding) getBinding()).setPagerAdapter(pagerAdapter());
        TabLayout tabLayout = ((ViewPagerTabsBinding) getBinding()).tabLayout;
        // Tabs are only shown when there is more than one page
        if (pagerAdapter().getCount() > 1) {
            tabLayout.setupWithViewPager(((ViewPagerTabsBinding) getBinding()).viewPager);
        } else {
            ViewExtensions.hide(tabLayout);
        }
    }
}
