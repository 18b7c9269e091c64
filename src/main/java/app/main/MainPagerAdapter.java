/*
 * Holds the main screen's fragments in the given order and serves them to a view pager. While it
 * is built, it records where each known page type sits, so listeners can turn a menu choice or a
 * page position into a page identity.
 */
package app.main;

import com.pelvanix.bkwhomeenergy.scene.caltavia.CaltaviaFragment;
import com.pelvanix.bkwhomeenergy.scene.fenbezo.FenbezoFragment;
import com.pelvanix.bkwhomeenergy.scene.fahrzeuge.FahrzeugeFragment;
import com.pelvanix.bkwhomeenergy.scene.live.LiveFragment;
import com.pelvanix.bkwhomeenergy.scene.verlauf.VerlaufFragment;

import app.base.BaseFragment;

import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import kotlin.collections.CollectionsKt;

public final class MainPagerAdapter extends FragmentPagerAdapter {

    public final List<BaseFragment<?, ?>> fragments;
    public int liveIndex;
    public int vehicleIndex;
    public int historyIndex;
    public int selfConsumptionIndex;
    public int caltaviaIndex;

    public MainPagerAdapter(FragmentManager fragmentManager, List<? extends BaseFragment<?, ?>> fragmentList) {
        // Only the visible page is moved to RESUMED; the other pages go no further than STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        liveIndex = -1;
        vehicleIndex = -1;
        historyIndex = -1;
        selfConsumptionIndex = -1;
        caltaviaIndex = -1;
        // The list is kept by reference. Later changes to it affect getCount and getItem but not
        // the recorded indices.
        this.fragments = (List<BaseFragment<?, ?>>) fragmentList;

        // Remembers the position of each known page.
        int index = 0;
        for (Object item : fragmentList) {
            // Guards against the counter wrapping past Integer.MAX_VALUE, which would make it
            // negative.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // If a page type appears twice, the later position wins. A type that never appears
            // keeps -1.
            BaseFragment fragment = (BaseFragment<?, ?>) item;
            if (fragment instanceof LiveFragment) {
                liveIndex = index;
            } else if (fragment instanceof FahrzeugeFragment) {
                vehicleIndex = index;
            } else if (fragment instanceof VerlaufFragment) {
                historyIndex = index;
            } else if (fragment instanceof FenbezoFragment) {
                selfConsumptionIndex = index;
            } else if (fragment instanceof CaltaviaFragment) {
                caltaviaIndex = index;
            }
            index++;
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
