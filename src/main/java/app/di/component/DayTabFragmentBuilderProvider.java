/*
 * Bridges javax.inject.Provider to the given AppComponent: nothing is cached, so two get() calls
 * yield two distinct objects sharing the same outer component.
 */
package app.di.component;

public class DayTabFragmentBuilderProvider implements javax.inject.Provider {
    public final AppComponent component;

    public DayTabFragmentBuilderProvider(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Every get() call returns a new MoshiProviderBuilder bound to this component.
     */
    @Override
    public Object get() {
        return component.new MoshiProviderBuilder(null);
    }
}
