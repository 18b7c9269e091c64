package app.main;

import androidx.appcompat.widget.Toolbar;

import ch.bkw.homeenergy.R;

import com.pelvanix.bkwhomeenergy.scene.main.MainActivity;

/**
 * Updates the title of the toolbar: an empty string for the main pages, null otherwise.
 */
public final class ViewPagerTitleListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {

    public final MainActivity activity;

    public ViewPagerTitleListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Scroll state and scroll offset are ignored; only onPageSelected(position) updates the title.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Toolbar toolbar = MainActivity.getBinder(activity).toolbar;
        // Indices of page types the adapter lacks stay -1 and never match a real position, which
        // then gets a null title.
        toolbar.setTitle(position == MainActivity.getMainPagerAdapterOf(activity).liveIndex ||
                position == MainActivity.getMainPagerAdapterOf(activity).vehicleIndex ||
                position == MainActivity.getMainPagerAdapterOf(activity).historyIndex ||
                position == MainActivity.getMainPagerAdapterOf(activity).selfConsumptionIndex ||
                position == MainActivity.getMainPagerAdapterOf(activity).caltaviaIndex
                ? activity.getString(R.string.empty) : null);

    }
}
