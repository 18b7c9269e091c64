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
        Toolbar toolbar = activity.getBinder().toolbar;
        // Indices of page types the adapter lacks stay -1 and never match a real position, which
        // then gets a null title.
        toolbar.setTitle(position == activity.getMainPagerAdapter().liveIndex ||
                position == activity.getMainPagerAdapter().vehicleIndex ||
                position == activity.getMainPagerAdapter().historyIndex ||
                position == activity.getMainPagerAdapter().selfConsumptionIndex ||
                position == activity.getMainPagerAdapter().caltaviaIndex
                ? activity.getString(R.string.empty) : null);

    }
}
