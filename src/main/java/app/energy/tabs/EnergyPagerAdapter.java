/*
 * Feeds a view pager three tab pages: position 0 is DayTabFragment, 1 is MonthFragment and 2 is
 * YearTabFragment, and each is titled from a string resource through the stored Context. getCount,
 * getPageTitle and getItem must agree on this mapping, so adding or moving a page means editing
 * all three together.
 */
package app.energy.tabs;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.energy.tabs.day.DayTabFragment;
import app.energy.tabs.month.MonthFragment;
import app.fenbezo.jahr.YearTabFragment;

import ch.bkw.homeenergy.R;

import kotlin.jvm.internal.Intrinsics;

public final class EnergyPagerAdapter extends FragmentPagerAdapter {
    public final Context context;

    public EnergyPagerAdapter(Context context, FragmentManager fm) {
        // The 1 is the FragmentPagerAdapter behavior flag that holds off-screen pages below
        // RESUMED, so only the visible tab runs onResume and republishes its date period.
        super(fm, 1);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.context = context;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Context requireContext;
        int i;
        if (position == 0) {
            requireContext = this.context;
            i = R.string.date_picker_period_day;
        } else if (position != 1) {
            if (position != 2) {
                // A position outside 0 to 2 gets a null title here, while getItem throws for the
                // same position.
                return null;
            }
            requireContext = this.context;
            i = R.string.date_picker_period_year;
        } else {
            requireContext = this.context;
            i = R.string.date_picker_period_month;
        }
        return requireContext.getString(i);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new DayTabFragment();
        }
        if (position == 1) {
            return new MonthFragment();
        }
        if (position == 2) {
            return new YearTabFragment();
        }
        throw new IndexOutOfBoundsException();
    }
}
