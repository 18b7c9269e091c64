/*
 * Turns a bottom navigation tap into a page change. The tapped item's id picks one of the page
 * indices that MainPagerAdapter recorded when it was built, and the activity's view pager moves to
 * that index.
 */
package app.main;

import android.view.MenuItem;

import ch.bkw.homeenergy.R;

import com.pelvanix.bkwhomeenergy.scene.main.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class BottomNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final MainActivity mainActivity;

    public BottomNavigationListener(MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        androidx.viewpager.widget.ViewPager viewPager = MainActivity.getBinder(mainActivity).viewPager;
        int position;

        // Each menu id maps to one adapter index. An unknown id, or a page the adapter never
        // found, gives -1.
        switch (item.getItemId()) {
            case R.id.navigation_verlauf:
                position = MainActivity.getMainPagerAdapterOf(mainActivity).historyIndex;
                break;

            case R.id.navigation_fenbezo:
                position = MainActivity.getMainPagerAdapterOf(mainActivity).selfConsumptionIndex;
                break;

            case R.id.navigation_fahrzeuge:
                position = MainActivity.getMainPagerAdapterOf(mainActivity).vehicleIndex;
                break;

            case R.id.navigation_live:
                position = MainActivity.getMainPagerAdapterOf(mainActivity).liveIndex;
                break;

            case R.id.navigation_caltavia:
                position = MainActivity.getMainPagerAdapterOf(mainActivity).caltaviaIndex;
                break;

            default:
                position = -1;
                break;
        }

        viewPager.setCurrentItem(position);

        // Returning true marks the tapped item as selected in the bottom bar for every id,
        // including ids with no matching case.
        return true;
    }
}
