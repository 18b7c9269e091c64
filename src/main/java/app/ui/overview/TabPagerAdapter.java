package app.ui.overview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import kotlin.Pair;

import l.m.d.z;

import m.b.d.b;

public final class TabPagerAdapter extends z {
    public final List<Pair<b, String>> fragments;

    public TabPagerAdapter(List<? extends Pair<? extends b, String>> fragmentPairs, FragmentManager fm) {
        super(fm, 1);
        // The caller's list is kept as is, not copied, so later changes to it change what the
        // adapter returns.
        this.fragments = (List<Pair<b, String>>) (List) fragmentPairs;
    }

    @Override
    public int c() {
        return this.fragments.size();
    }

    @Override
    public Fragment k(int i2) {
        // The index must be below the list size.
        return this.fragments.get(i2).getFirst();
    }

    @Override
    public CharSequence d(int i2) {
        return this.fragments.get(i2).getSecond();
    }
}
