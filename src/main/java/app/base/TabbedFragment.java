package app.base;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import app.databinding.ViewPagerTabsBinding;

import f.x.c.j_2;

import l.x.v;

/**
 * Base for fragments that show pages from pagerAdapter() in a ViewPager with a TabLayout.
 */
public abstract class TabbedFragment<VM extends DatePickerViewModel> extends BaseFragment<VM, ViewPagerTabsBinding> {
    @Override
    public int getLayoutId() {
        return ch.bkw.homeenergy.R.layout.fragment_tabbed;
    }

    @Override
    public void N() {
        super.N();
        onStopped();
    }

    public abstract l.a0.a.a pagerAdapter();

    @Override
    public void c0(View view, Bundle savedInstanceState) {
        j_2.e(view, "view");
        ((ViewPagerTabsBinding) getBinding()).setPagerAdapter(pagerAdapter());
        TabLayout tabLayout = ((ViewPagerTabsBinding) getBinding()).tabLayout;
        // Tabs are only shown when there is more than one page
        if (pagerAdapter().c() > 1) {
            tabLayout.setupWithViewPager(((ViewPagerTabsBinding) getBinding()).viewPager);
        } else {
            v.t2(tabLayout);
        }
    }
}
