/*
 * Supplies the three pages of a period pager, day, month and year, each a different fragment with
 * a localized title.
 */
package app.period;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.caltavia.CaltaviaFragment2;

import ch.bkw.homeenergy.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class PeriodPagerAdapter extends FragmentPagerAdapter {

    public final Context context;

    public PeriodPagerAdapter(final Context context, final FragmentManager fm) {
        // only the visible page is resumed
        super(fm, 1);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fm, "fm");
        this.context = context;
    }

    @Override
    public int getCount() {
        // Must match the cases in getPageTitle and getItem, since getItem throws for any position past 2.
        return 3;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        // Position 0 is day, 1 is month and 2 is year, the same order as in getItem.
        switch (position) {
            case 0:
                return context.getString(R.string.date_picker_period_day);
            case 1:
                return context.getString(R.string.date_picker_period_month);
            case 2:
                return context.getString(R.string.date_picker_period_year);
            default:
                // Positions outside 0 to 2 get no title.
                return null;
        }
    }

    @Override
    public Fragment getItem(final int position) {
        // FragmentPagerAdapter asks for a page only when the FragmentManager holds none for that
        // position, so each call builds a fresh fragment.
        switch (position) {
            case 0:
                return new CaltaviaFragment2();
            case 1:
                return new app.caltavia.monat.load.SelfSufficiencyFragment();
            case 2:
                return new app.caltavia.jahr.CaltaviaJahrFragment();
            default:
                // Unlike in getPageTitle, a position outside 0 to 2 is an error here.
                throw new IndexOutOfBoundsException();
        }
    }
}
