package app.main;

import androidx.appcompat.widget.Toolbar;

import ch.bkw.homeenergy.R;

import com.pelvanix.bkwhomeenergy.scene.main.MainActivity;

/**
 * Updates the title of the toolbar: an empty string for the main pages, null otherwise.
 */
public final class ViewPagerTitleListener implements l.a0.a.b.i {

    public final MainActivity activity;

    public ViewPagerTitleListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Scroll state and scroll offset are ignored; only c(position) updates the title.
     */
    @Override
    public void b(int state) {
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void c(int position) {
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
