/*
 * Provider adapter for one AppComponent: the constructor stores it, and every get() builds a new
 * object of one of its inner classes without caching anything.
 */
package app.di.component;

public class LiveFragmentBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public LiveFragmentBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() call returns a new SubcomponentProvider bound to this component.
     */
    @Override
    public Object get() {
        return component.new SubcomponentProvider(null);
    }
}
