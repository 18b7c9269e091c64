package app.main;

/**
 * Applies the toolbar title for the first page.
 */
public final class ToolbarTitleRunnable implements Runnable {

    public final ViewPagerTitleListener titleUpdater;

    public ToolbarTitleRunnable(ViewPagerTitleListener titleUpdater) {
        super();
        this.titleUpdater = titleUpdater;
    }

    @Override
    public final void run() {
        // Reuses the page-selected handler so the initial title follows the same rule.
        titleUpdater.onPageSelected(0);
    }
}
