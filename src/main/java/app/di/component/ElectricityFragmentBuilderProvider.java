/*
 * Keeps the AppComponent passed in for its whole life and, on each request through
 * javax.inject.Provider, builds a fresh object nested in that component.
 */
package app.di.component;

public class ElectricityFragmentBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public ElectricityFragmentBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() call returns a new ServiceFactoryBuilder bound to this component.
     */
    @Override
    public Object get() {
        return component.new ServiceFactoryBuilder(null);
    }
}
