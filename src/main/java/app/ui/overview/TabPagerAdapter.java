/*
 * Pages through a fixed list of fragment and title pairs. A position indexes the same list for
 * both the fragment and its tab title, and the page count is the list size.
 */
package app.ui.overview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import kotlin.Pair;

import androidx.fragment.app.FragmentStatePagerAdapter;

import dagger.android.support.DaggerFragment;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {
    public final List<Pair<DaggerFragment, String>> fragments;

    public TabPagerAdapter(List<? extends Pair<? extends DaggerFragment, String>> fragmentPairs, FragmentManager fm) {
        // With this behavior only the visible page reaches RESUMED, so fragments that start
        // loading in onResume load only when their tab is shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The cast keeps the caller's list as it is, without copying it.
        this.fragments = (List<Pair<DaggerFragment, String>>) fragmentPairs;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position).getFirst();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.fragments.get(position).getSecond();
    }
}
